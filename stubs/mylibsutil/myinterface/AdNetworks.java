// Stand-in for mylibsutil's AdNetworks.
package mylibsutil.myinterface;

public enum AdNetworks {
	ADMOB
}
