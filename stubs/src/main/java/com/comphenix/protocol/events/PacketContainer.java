// ProtocolLib stand-in.
package com.comphenix.protocol.events;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;

import java.util.List;

public class PacketContainer {

    private final StructureModifier<EnumWrappers.ResourcePackStatus> resourcePackStatus;

    /**
     * Holds just this one status, unlike ProtocolLib, which builds a container from a packet type.
     */
    public PacketContainer(EnumWrappers.ResourcePackStatus status) {
        resourcePackStatus = new StructureModifier<>(List.of(status));
    }

    public StructureModifier<EnumWrappers.ResourcePackStatus> getResourcePackStatus() {
        return resourcePackStatus;
    }

}
