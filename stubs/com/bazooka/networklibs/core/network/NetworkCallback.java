// Stand-in for networklibs' NetworkCallback: a failed call or a non-2xx answer is a NetworkError.
package com.bazooka.networklibs.core.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T> implements Callback<T> {
	public abstract void onSuccess(T model);

	public abstract void onFailed(NetworkError error);

	@Override public void onResponse(Call<T> call, Response<T> response) {
		if (response.isSuccessful() && response.body() != null) {
			onSuccess(response.body());
		} else {
			onFailed(new NetworkError("HTTP " + response.code()));
		}
	}

	@Override public void onFailure(Call<T> call, Throwable t) {
		onFailed(new NetworkError(t.getMessage()));
	}
}
