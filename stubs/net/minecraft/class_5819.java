// Stand-in for Minecraft 1.21.1's Random (class_5819), backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
	int method_43048(int bound);
	float method_43057();
	static class_5819 method_43049(long seed) { return new JavaRandom(seed); }
	/**
	 * Seeds from System.nanoTime, where the game draws the seed from its own seed source.
	 */
	static class_5819 method_43047() { return new JavaRandom(System.nanoTime()); }
	final class JavaRandom implements class_5819 {
		private final java.util.Random random;
		JavaRandom(long seed) { random = new java.util.Random(seed); }
		@Override public int method_43048(int bound) { return random.nextInt(bound); }
		@Override public float method_43057() { return random.nextFloat(); }
	}
}
