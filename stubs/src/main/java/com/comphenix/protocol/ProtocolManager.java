// ProtocolLib stand-in.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketListener;

/**
 * Declares only addPacketListener; ProtocolLib's manager also removes listeners and sends packets.
 */
public interface ProtocolManager {

    void addPacketListener(PacketListener listener);

}
