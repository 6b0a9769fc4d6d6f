// ProtocolLib stand-in.
package com.comphenix.protocol;

public class PacketType {

    public static class Play {

        public static class Client {

            /**
             * Carries no protocol, sender or packet id, unlike ProtocolLib's PacketType.
             */
            public static final PacketType RESOURCE_PACK_STATUS = new PacketType();

        }

    }

}
