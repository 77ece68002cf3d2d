// Stand-in for networklibs' NetResponse.
package com.bazooka.networklibs.core.network;

public class NetResponse<T> {
	private T data;

	public T getData() {
		return data;
	}
}
