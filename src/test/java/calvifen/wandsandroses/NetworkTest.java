/*
 * Tests the path from client to server: a WandAbilityPacket sent on the mod's channel, and key and
 * mouse events posted on the Forge bus. Each test then checks the result on the host's server
 * player. That player and the client player live for the whole run, so each test puts empty stacks
 * back in their hands at the end.
 */
package calvifen.wandsandroses;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import calvifen.wandsandroses.item.ModItems;
import calvifen.wandsandroses.item.WandAbilityManager;
import calvifen.wandsandroses.network.WandAbilityPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class NetworkTest {
    /**
     * The same ServerPlayer instance for every test, so items left in its hand would carry over
     * into the next test.
     */
    private final ServerPlayer server = TestHost.HOST.serverPlayer;

    @Test
    void packetReachesTheServerAndClicksSpendArcane() {
        TestHost.tick(140);
        server.setItemInHand(MAIN_HAND, new ItemStack(ModItems.STAFF_OF_JINXING.get()));
        // The assert follows at once with no tick, so the host delivers the packet during the send
        // call itself.
        WandsAndRoses.CHANNEL.send(new WandAbilityPacket(WandAbilityManager.ARCANE), PacketDistributor.SERVER.noArg());
        assertTrue(server.hasEffect(MobEffects.DAMAGE_RESISTANCE));
        // Four left clicks, 14 ticks apart, use up the arcane state; the check after the loop
        // expects the resistance to be gone.
        for (int i = 0; i < 4; i++) {
            MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(GLFW_MOUSE_BUTTON_LEFT, GLFW_PRESS));
            TestHost.tick(14);
        }
        assertFalse(server.hasEffect(MobEffects.DAMAGE_RESISTANCE));
        server.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
    }

    @Test
    void keyOneWithAWandCastsOnTheServer() {
        server.setItemInHand(MAIN_HAND, new ItemStack(ModItems.ROSE_WAND.get()));
        int before = AbilityTest.bolts(server);
        // The client player holds no wand yet. The next three events (this press, the release once
        // it does hold one, and key 4) must all leave the server's bolt count unchanged.
        key(GLFW_KEY_1, GLFW_PRESS);
        Minecraft.getInstance().player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.ROSE_WAND.get()));
        key(GLFW_KEY_1, GLFW_RELEASE);
        key(GLFW_KEY_4, GLFW_PRESS);
        assertEquals(before, AbilityTest.bolts(server));
        key(GLFW_KEY_1, GLFW_PRESS);
        // Hands are cleared before the assert, so the cast from the key 1 press must already have
        // reached the server during the post.
        Minecraft.getInstance().player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        server.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        assertEquals(before + 1, AbilityTest.bolts(server));
    }

    private static void key(int key, int action) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, action));
    }
}
