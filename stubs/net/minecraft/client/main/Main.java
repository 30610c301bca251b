// Stand-in for the game: the host program. It loads the mod as Forge does, makes a world on an
// integrated server, and passes on the player's actions, one a line from standard input.
package net.minecraft.client.main;

import com.example.examplemod.ExampleMod;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Set;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.RenderLevelLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private static final String ITEMS = "Apple,Arrow,Bone,Bow,Bread,Coal,Cobblestone,Copper Ingot,Diamond,Emerald,Gold Ingot,"
            + "Iron Ingot,Lapis Lazuli,Netherite Ingot,Oak Log,Oak Planks,Redstone,Stick,String,Torch";

    public static ServerLevel level;
    public static ServerPlayer player;
    public static Minecraft minecraft;

    static {
        // Only air and these 20 items are registered here, unlike the game's registry, which holds
        // every item.
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "air"), Items.f_41852_);
        for (String name : ITEMS.split(",")) {
            ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name.toLowerCase(Locale.ROOT).replace(' ', '_')), new Item(name));
        }
    }

    /**
     * The game's main instead parses launch options and opens a window.
     */
    public static void main(String[] args) throws IOException {
        start(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                run(line);
            }
        }
    }

    /** A new game: the mod loaded on the client, the player at 0 64 0 in an empty world. */
    public static void start(boolean serverHasMod) {
        FMLEnvironment.dist = Dist.CLIENT;
        MinecraftForge.EVENT_BUS.clear();
        FMLJavaModLoadingContext.get().getModEventBus().clear();
        ClientRegistry.KEY_MAPPINGS.clear();

        new ExampleMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());

        level = new ServerLevel();
        player = new ServerPlayer(level, new BlockPos(0, 64, 0));
        Set<ResourceLocation> serverChannels = serverHasMod ? Set.copyOf(NetworkRegistry.CHANNELS) : Set.of();
        minecraft = new Minecraft(new ClientPacketListener(new Connection(player, serverChannels)));
        minecraft.f_91074_ = new LocalPlayer(player.m_142538_());
        minecraft.f_91073_ = new ClientLevel();
    }

    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "place" -> place(words);
                case "tp" -> {
                    BlockPos to = position(words, 1);
                    player.m_6034_(to.m_123341_(), to.m_123342_(), to.m_123343_());
                    minecraft.f_91074_.m_6034_(to.m_123341_(), to.m_123342_(), to.m_123343_());
                }
                case "tick" -> {
                    // A tick here only posts the START and END client tick events; the game's tick
                    // also advances the world and the network.
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    }
                }
                case "press" -> press(key(words[1]));
                case "type" -> {
                    for (char c : line.trim().substring(4).trim().toCharArray()) {
                        screen().m_5534_(c, 0);
                    }
                }
                case "click" -> screen().m_6375_(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                case "resize" -> screen().m_6575_(minecraft, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                case "render" -> {
                    // A frame here is only the last-level event and the open screen; nothing of
                    // the world itself is drawn.
                    MinecraftForge.EVENT_BUS.post(new RenderLevelLastEvent(new PoseStack()));
                    if (minecraft.f_91080_ != null) {
                        minecraft.f_91080_.m_6305_(new PoseStack(), 0, 0, 0.0F);
                    }
                }
                default -> throw new IllegalArgumentException("unknown command " + words[0]);
            }
        } catch (RuntimeException e) {
            System.out.println("error: cannot read '" + line.trim() + "': " + e.getMessage());
        }
    }

    private static void place(String[] words) {
        BlockPos pos = position(words, 2);
        RandomizableContainerBlockEntity container = switch (words[1]) {
            case "chest" -> new ChestBlockEntity(pos);
            case "barrel" -> new BarrelBlockEntity(pos);
            case "shulker_box" -> new ShulkerBoxBlockEntity(pos);
            default -> throw new IllegalArgumentException("no container called " + words[1]);
        };
        for (int i = 5; i < words.length; i++) {
            Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(words[i]));
            if (item == Items.f_41852_) {
                throw new IllegalArgumentException("no item called " + words[i]);
            }
            container.m_6836_(i - 5, new ItemStack(item));
        }
        level.m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_62954_().put(pos, container);
    }

    private static void press(int key) {
        if (minecraft.f_91080_ != null) {
            minecraft.f_91080_.m_7933_(key, 0, 0);
        } else {
            for (KeyMapping mapping : ClientRegistry.KEY_MAPPINGS) {
                mapping.click(key);
            }
        }
    }

    private static int key(String name) {
        return switch (name) {
            case "escape" -> GLFW.GLFW_KEY_ESCAPE;
            case "enter" -> GLFW.GLFW_KEY_ENTER;
            case "backspace" -> GLFW.GLFW_KEY_BACKSPACE;
            default -> {
                if (name.length() != 1) {
                    throw new IllegalArgumentException("no key called " + name);
                }
                yield Character.toUpperCase(name.charAt(0)); // GLFW's codes for letters and digits
            }
        };
    }

    private static Screen screen() {
        if (minecraft.f_91080_ == null) {
            throw new IllegalStateException("no screen is open");
        }
        return minecraft.f_91080_;
    }

    private static BlockPos position(String[] words, int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }
}
