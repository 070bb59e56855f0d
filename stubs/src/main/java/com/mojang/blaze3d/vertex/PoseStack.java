// Host stand-in for Minecraft/Forge (see README), not their code.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
