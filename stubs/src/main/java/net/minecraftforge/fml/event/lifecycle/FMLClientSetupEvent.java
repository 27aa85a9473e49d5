// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: fired on the mod bus on the client after common setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    /**
     * Runs the work at once, unlike Forge, which queues it for the main thread.
     */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
