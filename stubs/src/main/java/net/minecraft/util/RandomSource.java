// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's RandomSource is an interface; this stub wraps java.util.Random.
 */
public class RandomSource {
    private final Random random = new Random();

    public static RandomSource create() {
        return new RandomSource();
    }

    public double nextDouble() {
        return random.nextDouble();
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public boolean nextBoolean() {
        return random.nextBoolean();
    }
}
