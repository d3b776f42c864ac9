// Stand-in for CanaryMod's Sign: four lines of text.
package net.canarymod.api.world.blocks;

public class Sign {
	private final String[] lines = { "", "", "", "" };

	public Sign(String... text) {
		System.arraycopy(text, 0, lines, 0, Math.min(text.length, 4));
	}

	public String getTextOnLine(int line) {
		return lines[line];
	}

	public void setTextOnLine(String text, int line) {
		lines[line] = text;
	}

	public String toString() {
		return String.join("|", lines);
	}
}
