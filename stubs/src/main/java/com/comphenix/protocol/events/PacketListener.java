// ProtocolLib stand-in.
package com.comphenix.protocol.events;

/**
 * Lacks the whitelist and plugin getters that ProtocolLib's PacketListener declares.
 */
public interface PacketListener {

    void onPacketReceiving(PacketEvent event);

    void onPacketSending(PacketEvent event);

}
