// Stand-in for mylibsutil's IHandler.
package mylibsutil.myinterface;

public interface IHandler {
	void doWork();
}
