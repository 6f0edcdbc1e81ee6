// Stand-in for BlockPos.
package net.minecraft.core;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
    public static final Codec<BlockPos> CODEC = Codec.INT.listOf().flatXmap(
            list -> list.size() == 3 ? DataResult.success(new BlockPos(list.get(0), list.get(1), list.get(2)))
                    : DataResult.error(() -> "Position must have 3 values: " + list),
            pos -> DataResult.success(List.of(pos.getX(), pos.getY(), pos.getZ())));

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    /**
     * A zero offset still returns a new position here, where the game's BlockPos returns this.
     */
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    public BlockPos relative(Direction direction) {
        return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    public BlockPos immutable() {
        return this;
    }
}
