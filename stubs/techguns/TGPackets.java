// Stand-in for Techguns' network channel.
package techguns;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class TGPackets {
    public static SimpleNetworkWrapper wrapper = new SimpleNetworkWrapper();
}
