package net.zenrinex.dqpettotem.item.custom;

import net.zenrinex.dqpettotem.init.ModAttachments;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PetTotemItem extends Item {
    public PetTotemItem(Properties properties) {
        super(properties);
    }

    /**
     * Gives the owner's pet a totem, one per pet at most. Only the server decides; on the client side
     * nothing happens.
     */
    public void handlePetClick(ItemStack stack, Player player, LivingEntity pet) {
        if (player.level().isClientSide) return;

        String name = pet.getName().getString();
        // A second click on the same pet stops here, so no further item is used up.
        if (pet.getData(ModAttachments.PET_HAS_TOTEM.get())) {
            // The true flag shows the text above the hotbar instead of in chat.
            player.displayClientMessage(Component.literal(name + " already carries a totem."), true);
            return;
        }

        // This is the only place the flag becomes true.
        pet.setData(ModAttachments.PET_HAS_TOTEM.get(), true);
        // Leaves a creative player's stack whole.
        stack.consume(1, player);
        player.displayClientMessage(Component.literal(name + " now carries a totem."), true);
    }
}
