// Stand-in for Minecraft's NbtIo (class_2507): the stand-in reads no NBT, so a schematic found
// fails to load and the caller takes its fallback.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public class class_2507 {
    public static class_2487 method_10629(InputStream stream, class_2505 tagSizeTracker) throws IOException {
        throw new IOException("NBT files are not read by the stand-in game");
    }
}
