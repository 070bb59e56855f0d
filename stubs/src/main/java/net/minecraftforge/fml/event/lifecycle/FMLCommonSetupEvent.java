// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

/** Work queued here runs on the main thread once every mod's setup has been posted. */
public class FMLCommonSetupEvent extends Event {
    public final List<Runnable> queuedWork = new ArrayList<>();

    public void enqueueWork(Runnable work) {
        queuedWork.add(work);
    }
}
