// Stand-in for the game's Minecraft: the client, in a window of 480 by 270 GUI pixels.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ClientPacketListener connection;

    public Minecraft(ClientPacketListener connection) {
        this.connection = connection;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            // The game passes its window's GUI-scaled size instead and first calls removed on the
            // old screen.
            screen.m_6575_(this, 480, 270);
        }
    }
}
