/*
 * Sets up the mod at load: adds the pet totem item to its deferred register, binds that register
 * and the attachment-type register to the mod event bus, then registers the mod's event handlers.
 */
package net.zenrinex.dqpettotem;

import net.zenrinex.dqpettotem.event.ModEvents;
import net.zenrinex.dqpettotem.init.ModAttachments;
import net.zenrinex.dqpettotem.item.custom.PetTotemItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(DQPetTotem.MODID)
public class DQPetTotem {
    public static final String MODID = "dqpettotem";

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    public DQPetTotem(IEventBus modEventBus) {
        // The item is added before the register is bound to the bus, so it exists when the
        // registry event fires.
        ITEMS.registerItem("pet_totem", PetTotemItem::new);
        ITEMS.register(modEventBus);
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
        ModEvents.register();
    }
}
