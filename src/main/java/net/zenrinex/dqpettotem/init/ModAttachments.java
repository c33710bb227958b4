package net.zenrinex.dqpettotem.init;

import com.mojang.serialization.Codec;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.zenrinex.dqpettotem.DQPetTotem;

/**
 * A pet that was never given a totem reads false, the attachment's default.
 */
public class ModAttachments {
    /**
     * Must be registered on the mod event bus, as DQPetTotem does, or PET_HAS_TOTEM cannot
     * resolve.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, DQPetTotem.MODID);

    /**
     * Whether the pet carries a totem; saved with the pet, so it survives the world being saved and loaded.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> PET_HAS_TOTEM =
            ATTACHMENT_TYPES.register("pet_has_totem", () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).build());
}
