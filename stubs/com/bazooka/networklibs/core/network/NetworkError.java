// Stand-in for networklibs' NetworkError.
package com.bazooka.networklibs.core.network;

public class NetworkError extends Exception {
	public NetworkError(String message) {
		super(message);
	}
}
