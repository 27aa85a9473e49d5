// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerProfession: the vanilla professions, registered by name (the mod names only the librarian).
package net.minecraft.world.entity.npc;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class VillagerProfession {
    /**
     * Registered ahead of the static block, so registry order differs from Minecraft's, where the
     * librarian comes between leatherworker and mason.
     */
    public static final VillagerProfession f_35594_ = register("librarian");

    static {
        for (String other : new String[]{"none", "armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman", "fletcher",
                "leatherworker", "mason", "nitwit", "shepherd", "toolsmith", "weaponsmith"}) {
            register(other);
        }
    }

    private final String name;

    private VillagerProfession(String name) {
        this.name = name;
    }

    private static VillagerProfession register(String name) {
        VillagerProfession profession = new VillagerProfession(name);
        ForgeRegistries.VILLAGER_PROFESSIONS.register(new ResourceLocation("minecraft", name), profession);
        return profession;
    }

    @Override
    public String toString() {
        return name;
    }
}
