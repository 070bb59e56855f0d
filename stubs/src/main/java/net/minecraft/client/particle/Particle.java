// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** A particle that moves by its speed, slows by friction, falls by gravity and dies at its lifetime. */
public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double x;
    protected double y;
    protected double z;
    protected double xo;
    protected double yo;
    protected double zo;
    protected double xd;
    protected double yd;
    protected double zd;
    protected int age;
    protected int lifetime;
    protected float gravity;
    protected float friction = 0.98F;
    protected float rCol = 1.0F;
    protected float gCol = 1.0F;
    protected float bCol = 1.0F;
    protected float alpha = 1.0F;
    protected boolean hasPhysics = true;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xo = x;
        this.yo = y;
        this.zo = z;
        this.lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    /** The given speed with a little random spread. */
    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        // Keeps the raw spread speed. Minecraft goes on to rescale it to a small random length and
        // adds 0.1 upward.
        this(level, x, y, z);
        this.xd = xd + (random.nextDouble() * 2.0 - 1.0) * 0.4;
        this.yd = yd + (random.nextDouble() * 2.0 - 1.0) * 0.4;
        this.zd = zd + (random.nextDouble() * 2.0 - 1.0) * 0.4;
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    /**
     * Ignores hasPhysics. In Minecraft, a particle with physics collides with blocks.
     */
    public void move(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
    }

    public void remove() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void setColor(float r, float g, float b) {
        rCol = r;
        gCol = g;
        bCol = b;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    public abstract ParticleRenderType getRenderType();
}
