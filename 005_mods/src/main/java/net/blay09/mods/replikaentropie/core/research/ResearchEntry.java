/*
 * Holds one research node: an icon, dependency ids, an assembler recipe id, four resource costs, a
 * sort order and a type. It also carries a buffer codec for it. read must take fields in exactly
 * the order write emits them: icon, dependency list, recipe id, five ints, then the enum.
 */
package net.blay09.mods.replikaentropie.core.research;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record ResearchEntry(class_1799 icon,
                            List<class_2960> dependencies,
                            class_2960 assemblerRecipe,
                            int scrapCost,
                            int biomassCost,
                            int fragmentsCost,
                            int dataCost,
                            int sortOrder,
                            Type type) {

    public enum Type {
        LORE,
        ASSEMBLER,
        FABRICATOR
    }

    /**
     * Mirrors write field by field. Reordering one side without the other shifts every later field
     * and corrupts the entry.
     */
    public static ResearchEntry read(class_2540 buf) {
        class_1799 icon = buf.method_10819();
        List<class_2960> dependencies = buf.method_34066(class_2540::method_10810);
        class_2960 assemblerRecipe = buf.method_43827(class_2540::method_10810);
        int scrapCost = buf.method_10816();
        int biomassCost = buf.method_10816();
        int fragmentsCost = buf.method_10816();
        int dataCost = buf.method_10816();
        int sortOrder = buf.method_10816();
        Type type = buf.method_10818(Type.class);

        return new ResearchEntry(icon,
                dependencies,
                assemblerRecipe,
                scrapCost,
                biomassCost,
                fragmentsCost,
                dataCost,
                sortOrder,
                type);
    }

    public static void write(class_2540 buf, ResearchEntry entry) {
        buf.method_10793(entry.icon);
        // A null dependency list is sent as an empty list, so the receiving side gets an empty
        // list, never null.
        buf.method_34062(entry.dependencies != null ? entry.dependencies : Collections.emptyList(), class_2540::method_10812);
        buf.method_43826(entry.assemblerRecipe, class_2540::method_10812);
        buf.method_10804(entry.scrapCost);
        buf.method_10804(entry.biomassCost);
        buf.method_10804(entry.fragmentsCost);
        buf.method_10804(entry.dataCost);
        buf.method_10804(entry.sortOrder);
        // A null type is sent as LORE. For example, an entry built with null dependencies and a
        // null type comes back from read with an empty list and LORE.
        buf.method_10817(entry.type != null ? entry.type : Type.LORE);
    }

}
