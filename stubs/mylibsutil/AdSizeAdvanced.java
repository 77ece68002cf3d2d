// Stand-in for mylibsutil's AdSizeAdvanced.
package mylibsutil;

public enum AdSizeAdvanced {
	HEIGHT_300DP(300);

	private final int value;

	AdSizeAdvanced(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
