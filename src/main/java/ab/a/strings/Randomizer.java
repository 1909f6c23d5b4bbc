package ab.a.strings;

import java.util.Random;

/**
 * All instances share one static Random.
 */
public class Randomizer {

    private static final Random random = new Random();

    /**
     * Returns a value in [0, maxFloat) for a positive maximum; a negative maximum gives (maxFloat,
     * 0].
     */
    public float nextFloat(float maxFloat) {
        return random.nextFloat() * maxFloat;
    }

    /**
     * Generate a random float number between the two given bounds, in whichever order they are passed.
     */
    public float nextFloatInRange(float firstFloat, float secondFloat) {
        // Sorting the bounds first makes the result the same whichever order they arrive in, for
        // example (5, 2) picks from [2, 5).
        float minimumFloat = Math.min(firstFloat, secondFloat);
        float maximumFloat = Math.max(firstFloat, secondFloat);
        float deviation = maximumFloat - minimumFloat;
        return minimumFloat + nextFloat(deviation);
    }

    /**
     * Result is in [0, maximum); Random.nextInt throws IllegalArgumentException unless maximum is
     * positive.
     */
    public int nextInt(int maximum) {
        return random.nextInt(maximum);
    }

}
