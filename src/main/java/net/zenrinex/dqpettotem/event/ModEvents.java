/*
 * Hooks two game-event handlers for pet totems. One sends a totem-holding player's right-click on
 * a pet they own to the item. The other intercepts lethal damage to owned pets. The two meet
 * through the pet's PET_HAS_TOTEM data attachment, which the damage handler reads and clears.
 * Neither handler fires until register has been called.
 */
package net.zenrinex.dqpettotem.event;

import net.zenrinex.dqpettotem.init.ModAttachments;
import net.zenrinex.dqpettotem.item.custom.PetTotemItem;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ModEvents {
    public static void register() {
        NeoForge.EVENT_BUS.addListener(ModEvents::onRightClickPet);
        NeoForge.EVENT_BUS.addListener(ModEvents::onPetTakeDamage);
    }

    public static void onRightClickPet(PlayerInteractEvent.EntityInteract event) {
        ItemStack stack = event.getItemStack();
        if (!(stack.getItem() instanceof PetTotemItem totemItem)) return;

        Player player = event.getEntity();
        Entity target = event.getTarget();

        if (target instanceof LivingEntity living) {

           if (living instanceof OwnableEntity ownable) {
                // The owner check is an exact UUID match; pets with no owner fall through
                // silently, with no message.
                if (ownable.getOwnerUUID() != null && ownable.getOwnerUUID().equals(player.getUUID())) {

                    // Cancelling with SUCCESS keeps the pet's own interaction from also running,
                    // while the click still counts as handled.
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);

                    totemItem.handlePetClick(stack, player, living);
                } else if (ownable.getOwnerUUID() != null) {
                    // Sending only from the server side keeps the client copy of this event from
                    // showing the message twice.
                    if (!player.level().isClientSide) {
                        player.displayClientMessage(Component.literal("You are not the owner of this pet."), false);
                    }
                }
            }
        }
    }

    public static void onPetTakeDamage(LivingIncomingDamageEvent event) {
        LivingEntity target = event.getEntity();
        float damage = event.getAmount();
        float currentHealth = target.getHealth();

        if (target instanceof OwnableEntity ownable) {
            if (ownable.getOwnerUUID() == null) return;

            Entity ownerEntity = ownable.getOwner();
            // An owner who is offline or in another dimension isn't found; the totem still saves the pet.
            if (ownerEntity == null || ownerEntity instanceof Player) {
                // Only a hit that would kill triggers the totem: with health 6, damage 6 proceeds,
                // while damage 5.9 returns here.
                if (damage < currentHealth) return;

                if (target.getData(ModAttachments.PET_HAS_TOTEM.get())) {
                if (ownerEntity instanceof Player owner) owner.displayClientMessage(Component.literal("Your totem saved " + target.getName().getString()), false);
                // The cancelled hit deals no damage, so the pet is left at exactly 1 health.
                event.setCanceled(true);
                target.setHealth(1f);

                // Clearing the flag makes each totem save the pet once.
                target.setData(ModAttachments.PET_HAS_TOTEM.get(), false);
                target.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                        SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 0.2F, 0.5F);
                target.level().broadcastEntityEvent(target, (byte) 35);

                // Clearing existing effects first means only the buffs below remain.
                target.removeAllEffects();
                // Durations are in ticks (200 = 10 seconds); amplifier 3 means level IV.
                target.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 3));
                target.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 4));
                target.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0));
                target.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 800, 4));
                target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 0, false, false));
                }
            }
        }
    }
}
