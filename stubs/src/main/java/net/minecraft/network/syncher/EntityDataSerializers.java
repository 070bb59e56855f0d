// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>();
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>();

    private EntityDataSerializers() {
    }
}
