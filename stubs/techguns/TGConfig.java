// Stand-in for Techguns' config: the autofeeder switch.
package techguns;

public class TGConfig {
    public static boolean disableAutofeeder = false;
}
