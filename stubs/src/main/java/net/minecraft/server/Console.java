// Stand-in for the game's chat and client input: the host console.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import mezz.jei.library.startup.JeiStarter;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class Console {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final MinecraftServer server;

    public Console(MinecraftServer server) {
        this.server = server;
    }

    // False on "stop"; a dead player respawns afterwards.
    public boolean run(String line) {
        line = line.stripLeading();
        if (line.isEmpty() || line.startsWith("#")) {
            return true;
        }
        try {
            if (line.startsWith("/")) {
                server.getCommands().performPrefixedCommand(player().createCommandSourceStack(), line.substring(1));
            } else if (!verb(line.strip().split("\\s+"))) {
                return false;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("[error] missing argument: " + line);
        } catch (Exception e) {
            System.out.println("[error] " + (e.getMessage() != null ? e.getMessage() : e.toString()));
        }
        respawnDead();
        return true;
    }

    private boolean verb(String[] a) {
        final var level = server.overworld();
        switch (a[0]) {
            case "stop" -> {
                return false;
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    server.tickServer();
                    respawnDead();
                }
            }
            case "setblock" -> {
                final var pos = pos(a);
                var state = value(BuiltInRegistries.BLOCK, a[4]).defaultBlockState();
                if (a.length > 5 && state.hasProperty(ChestBlock.FACING)) {
                    state = state.setValue(ChestBlock.FACING, Direction.valueOf(a[5].toUpperCase(Locale.ROOT)));
                }
                level.setBlock(pos, state, Block.UPDATE_ALL);
                System.out.println("[block] " + xyz(pos) + " " + level.getBlockState(pos));
            }
            case "loot" -> {
                if (!(level.getBlockEntity(pos(a)) instanceof RandomizableContainerBlockEntity container)) {
                    throw new IllegalArgumentException("no container at " + a[1] + " " + a[2] + " " + a[3]);
                }
                container.setLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse(a[4])));
            }
            case "give" -> player().setItemInHand(HAND, stack(a));
            case "wear" -> {
                if (!(value(BuiltInRegistries.ITEM, a[1]) instanceof ArmorItem armor)) {
                    throw new IllegalArgumentException(a[1] + " is no armor");
                }
                player().getInventory().armor.set(armor.getEquipmentSlot().getIndex(), new ItemStack(armor));
            }
            case "place" -> {
                final var pos = pos(a);
                final var stack = new ItemStack(value(BuiltInRegistries.ITEM, a[4]));
                if (!(stack.getItem() instanceof BlockItem blockItem)) {
                    throw new IllegalArgumentException(a[4] + " is no block item");
                }
                player().setItemInHand(HAND, stack);
                blockItem.place(new BlockPlaceContext(player(), HAND, stack, hit(pos)));
            }
            case "use" -> use(pos(a));
            case "break" -> {
                final var pos = pos(a);
                final var state = level.getBlockState(pos);
                // Unlike the game's block breaking, a cancelled BreakEvent still breaks the block,
                // and neither playerDestroy nor the tool's mineBlock runs, so nothing drops and no
                // tool wears.
                NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player()));
                state.getBlock().playerWillDestroy(level, pos, state, player());
                level.removeBlock(pos, false);
                System.out.println("[block] Dev broke " + state + " at " + xyz(pos));
            }
            case "tp" -> player().setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "jump" -> player().jumpFromGround();
            case "sprint" -> player().setSprinting(a[1].equals("on"));
            case "consume" -> {
                final var stack = new ItemStack(value(BuiltInRegistries.ITEM, a[1]));
                player().setItemInHand(HAND, stack);
                player().setItemInHand(HAND, stack.finishUsingItem(level, player()));
            }
            case "pickup" -> {
                final var player = player();
                final var item = new ItemEntity(level, player.getX(), player.getY(), player.getZ(), stack(a));
                level.addFreshEntity(item);
                item.playerTouch(player);
            }
            case "kill" -> {
                if (!(value(BuiltInRegistries.ENTITY_TYPE, a[1]).create(level) instanceof LivingEntity victim)) {
                    throw new IllegalArgumentException(a[1] + " cannot be killed here");
                }
                victim.hurt(level.damageSources().playerAttack(player()), victim.getMaxHealth() + 1);
            }
            case "hurt" -> player().hurt(level.damageSources().generic(), Float.parseFloat(a[1]));
            case "heal" -> player().heal(Float.parseFloat(a[1]));
            case "die" -> player().hurt(level.damageSources().genericKill(), Float.MAX_VALUE);
            case "logout" -> server.getPlayerList().remove(player());
            case "login" -> {
                if (!server.getPlayerList().getPlayers().isEmpty()) {
                    throw new IllegalStateException("Dev is already logged in");
                }
                server.getPlayerList().placeNewPlayer(new ServerPlayer(server, level, "Dev"));
            }
            case "op" -> {
                server.operatorLevel = a[1].equals("on") ? 4 : 0;
                System.out.println("[player] Dev permission level " + server.operatorLevel);
            }
            case "reload" -> server.reloadResources();
            case "status" -> status();
            case "block" -> {
                final var pos = pos(a);
                final var state = level.getBlockState(pos);
                final var poi = PoiTypes.forState(state).map(it -> String.valueOf(it.unwrapKey().orElseThrow().location())).orElse("none");
                System.out.println("[block] " + xyz(pos) + " " + state + " poi " + poi);
                final var blockEntity = level.getBlockEntity(pos);
                if (blockEntity != null) {
                    System.out.println("[block] " + xyz(pos) + " entity " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(blockEntity.getType())
                            + " " + blockEntity.saveWithoutMetadata(level.registryAccess()));
                }
            }
            case "generate" -> {
                final var pos = pos(a);
                final var biome = value(server.registryAccess().registryOrThrow(Registries.BIOME), a[4]);
                final var placed = server.registryAccess().registryOrThrow(Registries.PLACED_FEATURE);
                for (var ids : biome.getGenerationSettings().getFeatures().values()) {
                    for (ResourceLocation id : ids) {
                        final var feature = placed.get(id);
                        final var placedOk = feature != null && feature.place(level, level.random, pos);
                        System.out.println("[worldgen] " + id + " at " + xyz(pos) + ": " + (placedOk ? "placed" : "failed"));
                    }
                }
            }
            case "render" -> Minecraft.getInstance().renderBlockEntity(pos(a));
            case "screenshot" -> {
                final var elements = Minecraft.getInstance().renderGuiFrame(Path.of(a[1]));
                System.out.println("[screenshot] " + a[1] + " (" + elements.size() + " elements)");
            }
            case "jei" -> {
                final var item = value(BuiltInRegistries.ITEM, a[1]);
                final var info = JeiStarter.getIngredientInfo(new ItemStack(item));
                final var id = BuiltInRegistries.ITEM.getKey(item);
                if (info.isEmpty()) {
                    System.out.println("[jei] " + id + ": no info");
                }
                info.forEach(it -> System.out.println("[jei] " + id + ": " + it.getString()));
            }
            case "tab" -> {
                final var tab = value(BuiltInRegistries.CREATIVE_MODE_TAB, a[1]);
                System.out.println("[tab] " + a[1] + " title " + tab.getDisplayName().getString() + " icon " + tab.getIconItem());
                System.out.println("[tab] " + a[1] + " items " + tab.getDisplayItems());
            }
            default -> throw new IllegalArgumentException("unknown verb " + a[0]);
        }
        return true;
    }

    // As the game's ServerPlayerGameMode.useItemOn.
    private void use(BlockPos pos) {
        final var level = server.overworld();
        final var player = player();
        final var stack = player.getMainHandItem();
        final var state = level.getBlockState(pos);
        final var hit = hit(pos);
        // Unlike the game's method, sneaking with an item in hand does not skip the block's own
        // handling, and item cooldowns are not checked before useOn.
        final var result = state.useItemOn(stack, level, player, HAND, hit);
        if (result.consumesAction()) {
            return;
        }
        if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && state.useWithoutItem(level, player, hit).consumesAction()) {
            return;
        }
        if (!stack.isEmpty()) {
            stack.useOn(new UseOnContext(player, HAND, hit));
        }
    }

    private void status() {
        final var player = player();
        // Health is printed out of a fixed 20, not the player's actual maximum health.
        System.out.println("[player] Dev health " + player.getHealth() + "/20 at " + player.getX() + " " + player.getY() + " " + player.getZ()
                + " sprinting " + player.isSprinting() + " in water " + player.isInWater());
        for (var effect : player.getActiveEffects()) {
            System.out.println("[effect] Dev has " + BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()) + " amplifier " + effect.getAmplifier()
                    + " remaining " + (effect.isInfiniteDuration() ? "infinite" : effect.getDuration()));
        }
        final var inventory = player.getInventory();
        System.out.println("[player] main hand " + (player.getMainHandItem().isEmpty() ? "empty" : player.getMainHandItem()));
        printSlots("slot ", inventory.items);
        printSlots("armor ", inventory.armor);
        final var hud = Minecraft.getInstance().renderGuiFrame(null);
        if (hud.isEmpty()) {
            System.out.println("[hud] (empty)");
        }
        hud.forEach(it -> System.out.println("[hud] " + it));
    }

    private static void printSlots(String label, List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).isEmpty()) {
                System.out.println("[player] " + label + i + " " + stacks.get(i));
            }
        }
    }

    private void respawnDead() {
        for (var player : List.copyOf(server.getPlayerList().getPlayers())) {
            if (player.isDeadOrDying()) {
                server.getPlayerList().respawn(player, false);
            }
        }
    }

    private ServerPlayer player() {
        final var players = server.getPlayerList().getPlayers();
        if (players.isEmpty()) {
            throw new IllegalStateException("no player is logged in");
        }
        return players.get(0);
    }

    private static <T> T value(Registry<T> registry, String name) {
        final var id = ResourceLocation.parse(name);
        if (!registry.containsKey(id)) {
            throw new IllegalArgumentException("unknown " + registry.key().location().getPath() + " " + name);
        }
        return registry.get(id);
    }

    private static ItemStack stack(String[] a) {
        return new ItemStack(value(BuiltInRegistries.ITEM, a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    private static String xyz(BlockPos pos) {
        return pos.getX() + " " + pos.getY() + " " + pos.getZ();
    }
}
