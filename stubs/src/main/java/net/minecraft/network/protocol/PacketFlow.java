// Stand-in: only what the mod calls.
package net.minecraft.network.protocol;
public enum PacketFlow { SERVERBOUND, CLIENTBOUND }
