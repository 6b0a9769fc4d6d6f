// ProtocolLib stand-in.
package com.comphenix.protocol.wrappers;

/**
 * Holds only ResourcePackStatus; ProtocolLib's EnumWrappers wraps many more packet enums.
 */
public class EnumWrappers {

    public enum ResourcePackStatus {
        SUCCESSFULLY_LOADED, DECLINED, FAILED_DOWNLOAD, ACCEPTED
    }

}
