// Stand-in for Forge and the game: loads the mod into one single-player world and posts its events.
package example;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.albera.tfcfixfood.TFCFoodFix;
import net.dries007.tfc.api.capability.food.CapabilityFood;
import net.dries007.tfc.api.capability.food.FoodData;
import net.dries007.tfc.api.capability.food.IFood;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.Language;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import techguns.TGPackets;
import techguns.capabilities.TGExtendedPlayer;

public class ExampleHost {
    private final List<Method> handlers = new ArrayList<>();

    /** Loads the mod as Forge does. */
    public ExampleHost(Class<?> modClass, String... otherModIds) {
        String modid = modClass.getAnnotation(Mod.class).modid();
        Loader.LOADED.add(modid);
        Loader.LOADED.addAll(Arrays.asList(otherModIds));
        List<Class<?>> classes = new ArrayList<>(Arrays.asList(modClass.getClasses()));
        classes.add(modClass);
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Config.class)) ConfigManager.CLASSES.add(c);
            // Scans only the mod class and its public member classes and ignores the subscriber's
            // sides, whereas Forge finds annotated classes across the mod and skips those not
            // meant for the running side.
            if (!c.isAnnotationPresent(Mod.EventBusSubscriber.class)) continue;
            for (Method m : c.getMethods()) {
                if (m.isAnnotationPresent(SubscribeEvent.class)) handlers.add(m);
            }
        }
        ConfigManager.sync(modid, Config.Type.INSTANCE);
    }

    /** Calls each handler whose parameter takes the event. */
    public void post(Object event) throws ReflectiveOperationException {
        // Calls handlers in reflection order, ignoring priority and receiveCanceled; Forge's bus
        // orders them by priority.
        for (Method m : handlers) {
            if (m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
        }
    }

    public void eat(EntityPlayerMP player, ItemFood food) throws ReflectiveOperationException {
        // Posts only the Finish event; in the game the item's own finish runs first, so vanilla
        // food is already added when it fires.
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(food, 1), 32, ItemStack.field_190927_a));
    }

    public List<String> tooltip(ItemStack stack) throws ReflectiveOperationException {
        List<String> lines = new ArrayList<>();
        post(new ItemTooltipEvent(stack, lines));
        return lines;
    }

    public static EntityPlayerMP player(int food, float saturation) {
        EntityPlayerMP player = new EntityPlayerMP(new World(false));
        player.func_71024_bL().func_75114_a(food);
        ObfuscationReflectionHelper.setPrivateValue(FoodStats.class, player.func_71024_bL(), saturation, "field_75125_b");
        return player;
    }

    public static ItemStack tfcFood(float water, float... nutrients) {
        ItemStack stack = new ItemStack(new Item(), 1);
        FoodData data = new FoodData(water, nutrients);
        stack.capabilities.put(CapabilityFood.CAPABILITY, (IFood) () -> data);
        return stack;
    }

    public static void setLanguage(String code) {
        Minecraft.func_71410_x().func_135016_M().func_135045_a(new Language(code));
    }

    /** Saves the config as its screen would. */
    public static void saveThirstTooltipOff() throws IOException {
        File file = new File("config", "TFCFoodFix.cfg");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.asList("general {", "    B:showThirstTooltip=false", "}"));
        file.deleteOnExit();
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(TFCFoodFix.class, "techguns");
        EntityPlayerMP player = player(10, 0F);
        FoodStats stats = player.func_71024_bL();
        host.eat(player, new ItemFood(4, 0.3F, false));
        System.out.println("Ate heal 4, modifier 0.3 at food 10: food " + stats.func_75116_a() + ", saturation " + stats.func_75115_e());

        TGExtendedPlayer props = TGExtendedPlayer.get(player);
        ItemStack slot = new ItemStack(new ItemFood(5, 0.6F, false), 2);
        props.tg_inventory.func_70299_a(3, slot);
        for (int food : new int[] { 17, 19 }) {
            stats.func_75114_a(food);
            host.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            System.out.println("Autofeeder at food " + food + ": food " + stats.func_75116_a() + ", saturation " + stats.func_75115_e() + ", slot 3 holds "
                    + slot.func_190916_E() + ", foodleft " + props.foodleft + ", lastSaturation " + props.lastSaturation + ", packets " + TGPackets.wrapper.sent.size());
        }

        ItemStack meal = tfcFood(2.7F, 1F, 0F, 0.5F, 0F, 2F);
        System.out.println("Tooltip: " + host.tooltip(meal));
        setLanguage("uk_ua");
        System.out.println("Tooltip in uk_ua: " + host.tooltip(meal));
        setLanguage("en_us");
        saveThirstTooltipOff();
        host.post(new ConfigChangedEvent.OnConfigChangedEvent(TFCFoodFix.MODID));
        System.out.println("Tooltip once showThirstTooltip=false is saved: " + host.tooltip(meal));
    }
}
