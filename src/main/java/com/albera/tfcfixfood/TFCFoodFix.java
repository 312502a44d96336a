/*
 * Makes eaten vanilla-style food add its hunger and saturation straight into the player's
 * FoodStats, feeds players from Techguns' autofeeder slots, and adds TFC water and nutrient lines
 * to food tooltips. On the server, onFoodEaten and onPlayerTick both route hunger changes through
 * forceAddStats. The Techguns part is reached only through reflection handles that
 * initTechgunsReflection caches in static fields on the first tick. Those handles read and write
 * the leftover food and saturation held on the Techguns player data, and syncTechgunsInventory
 * sends that data back to the client. On the client, onTooltip reads the TFC food capability and
 * shows lines according to the ModConfig switches.
 */
package com.albera.tfcfixfood;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.dries007.tfc.api.capability.food.CapabilityFood;
import net.dries007.tfc.api.capability.food.IFood;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * acceptableRemoteVersions "*" lets the other side connect whether or not it has this mod
 * installed.
 */
@Mod(modid = TFCFoodFix.MODID, name = TFCFoodFix.NAME, version = TFCFoodFix.VERSION, acceptableRemoteVersions = "*", acceptedMinecraftVersions = "[1.12.2]")
@Mod.EventBusSubscriber
public class TFCFoodFix {
    public static final String MODID = "tfcfixfood";
    public static final String NAME = "TFC Food Fix";
    public static final String VERSION = "1.0";

    /**
     * Forge builds a config file and GUI from these static fields; onTooltip reads them directly,
     * so a change takes effect on the next tooltip render.
     */
    @Config(modid = MODID, name = "TFCFoodFix")
    public static class ModConfig {
        @Config.Comment("Увімкнути відображення відновлення спраги в описі предмета / Enable thirst restoration tooltip")
        public static boolean showThirstTooltip = true;

        @Config.Comment("Увімкнути відображення нутрієнтів (вітамінів) в описі предмета / Enable nutrients tooltip")
        public static boolean showNutrientsTooltip = true;
    }

    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Config change events fire for every mod, so only this mod's event triggers the resync.
        if (event.getModID().equals(MODID)) {
            // Copies the values edited in the config GUI back into the static ModConfig fields.
            ConfigManager.sync(MODID, Config.Type.INSTANCE);
        }
    }

    // Рефлексія
    private static boolean tgReflectInit = false;
    /**
     * Together with tgReflectInit this makes initialisation one-shot: after a failure it is never
     * retried, and onPlayerTick returns early on every later tick.
     */
    private static boolean tgReflectFailed = false;
    /**
     * These handles stay null until initTechgunsReflection succeeds, and are used only after
     * tgReflectInit is true.
     */
    private static Field disableAutofeederField;
    private static Method getExtPlayerMethod;
    private static Field foodleftField;
    private static Field lastSatField;
    private static Field tgInvField;

    private static SimpleNetworkWrapper tgNetworkWrapper;
    /**
     * Built with arguments (player, Techguns player data, true) in syncTechgunsInventory.
     */
    private static Constructor<?> tgPacketConstructor;

    private static void initTechgunsReflection() {
        if (tgReflectInit || tgReflectFailed) return;
        try {
            System.out.println("==================================================");
            System.out.println("[TFCFoodFix] ПОЧАТОК ІНІЦІАЛІЗАЦІЇ РЕФЛЕКСІЇ TECHGUNS");

            ClassLoader cl = TFCFoodFix.class.getClassLoader();

            // Passing true runs the class's static initialisers, so the static values read below
            // are in place.
            Class<?> tgConfigClass = Class.forName("techguns.TGConfig", true, cl);
            disableAutofeederField = tgConfigClass.getField("disableAutofeeder");
            disableAutofeederField.setAccessible(true);

            Class<?> tgExtPlayerClass = Class.forName("techguns.capabilities.TGExtendedPlayer", true, cl);
            getExtPlayerMethod = tgExtPlayerClass.getMethod("get", EntityPlayer.class);
            getExtPlayerMethod.setAccessible(true);

            foodleftField = tgExtPlayerClass.getField("foodleft");
            foodleftField.setAccessible(true);
            lastSatField = tgExtPlayerClass.getField("lastSaturation");
            lastSatField.setAccessible(true);
            tgInvField = tgExtPlayerClass.getField("tg_inventory");
            tgInvField.setAccessible(true);

            Class<?> tgPacketsClass = Class.forName("techguns.TGPackets", true, cl);
            Field wrapperField = tgPacketsClass.getField("wrapper");
            wrapperField.setAccessible(true);
            // The field is static, so it is read with a null receiver.
            tgNetworkWrapper = (SimpleNetworkWrapper) wrapperField.get(null);

            Class<?> packetClass = Class.forName("techguns.packets.PacketTGExtendedPlayerSync", true, cl);
            tgPacketConstructor = packetClass.getConstructor(EntityPlayer.class, tgExtPlayerClass, boolean.class);
            tgPacketConstructor.setAccessible(true);

            tgReflectInit = true;
            System.out.println("[TFCFoodFix] РЕФЛЕКСІЯ УСПІШНО ЗАВЕРШЕНА!");
            System.out.println("==================================================");
        } catch (Throwable t) {
            tgReflectFailed = true;
            System.out.println("==================================================");
            System.out.println("[TFCFoodFix] ПОМИЛКА РЕФЛЕКСІЇ! ПАТЧ ДЛЯ TECHGUNS ВІДКЛЮЧЕН.");
            t.printStackTrace();
            System.out.println("==================================================");
        }
    }

    /**
     * LOWEST priority with receiveCanceled makes this run after every other handler, even one that
     * cancelled the event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        // Only players are handled, and only when field_72995_K is false.
        if (event.getEntityLiving() instanceof EntityPlayer && !event.getEntityLiving().field_70170_p.field_72995_K) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            ItemStack stack = event.getItem();
            if (stack.func_77973_b() instanceof ItemFood) {
                ItemFood food = (ItemFood) stack.func_77973_b();
                int vanillaHeal = food.func_150905_g(stack);
                float vanillaSat = food.func_150906_h(stack);
                // Foods with zero or negative heal are skipped, so forceAddStats never lowers
                // hunger.
                if (vanillaHeal > 0) forceAddStats(player, vanillaHeal, vanillaSat);
            }
        }
    }

    /**
     * END phase runs after the player's own tick update has changed hunger for this tick.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K && Loader.isModLoaded("techguns")) {
            if (!tgReflectInit) initTechgunsReflection();
            if (tgReflectFailed) return;

            try {
                // disableAutofeeder is a static Techguns setting, so it is read with a null
                // receiver.
                if (disableAutofeederField.getBoolean(null)) return;

                EntityPlayer player = event.player;
                int currentFood = player.func_71024_bL().func_75116_a();
                // 20 is the hunger cap; needed is the gap to it, e.g. hunger 14 gives needed 6.
                if (currentFood > 19) return;
                int needed = 20 - currentFood;

                Object props = getExtPlayerMethod.invoke(null, player);
                if (props == null) return;

                short foodleft = foodleftField.getShort(props);
                float lastSaturation = lastSatField.getFloat(props);

                // Leftover food from an earlier meal is used first. For example, with foodleft 8
                // and needed 6, the player gets 6 and 2 remain. With foodleft 4, the player gets 4
                // and both stored values are cleared.
                if (foodleft > 0) {
                    if (foodleft <= needed) {
                        forceAddStats(player, foodleft, lastSaturation);
                        foodleftField.setShort(props, (short) 0);
                        lastSatField.setFloat(props, 0.0F);
                    } else {
                        forceAddStats(player, needed, lastSaturation);
                        foodleftField.setShort(props, (short) (foodleft - needed));
                    }
                    // Returning here means each tick uses at most one source, either the leftover
                    // or a new item.
                    syncTechgunsInventory(player, props);
                    return;
                }

                IInventory tgInv = (IInventory) tgInvField.get(props);
                int foodIndex = -1;
                ItemStack consumedFood = ItemStack.field_190927_a;

                // Only Techguns inventory slots 3, 4 and 5 are scanned, and the first ItemFood
                // found wins.
                for (int i = 3; i < 6; i++) {
                    ItemStack stack = tgInv.func_70301_a(i);
                    if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemFood) {
                        consumedFood = stack;
                        foodIndex = i;
                        break;
                    }
                }

                if (foodIndex != -1) {
                    ItemFood food = (ItemFood) consumedFood.func_77973_b();
                    int foodHeal = food.func_150905_g(consumedFood);
                    float foodSat = food.func_150906_h(consumedFood);

                    // The stack returned by func_77654_b replaces the slot's contents; heal and
                    // saturation were read before this call.
                    ItemStack result = food.func_77654_b(consumedFood, player.field_70170_p, player);
                    tgInv.func_70299_a(foodIndex, result);

                    player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 1.0F, 1.0F);

                    if (foodHeal > 0) {
                        // For example, foodHeal 8 with needed 3 adds 3 now and stores 5 with this
                        // food's saturation for later ticks. foodHeal 2 with needed 3 adds all 2
                        // and clears the store.
                        int left = foodHeal - needed;
                        if (left > 0) {
                            forceAddStats(player, needed, foodSat);
                            foodleftField.setShort(props, (short) left);
                            lastSatField.setFloat(props, foodSat);
                        } else {
                            forceAddStats(player, foodHeal, foodSat);
                            foodleftField.setShort(props, (short) 0);
                            lastSatField.setFloat(props, 0.0F);
                        }
                    }
                    // Sent even when foodHeal is 0, because the slot contents still changed.
                    syncTechgunsInventory(player, props);
                }

            } catch (Exception e) {
                System.out.println("[TFCFoodFix] КРИТИЧНА ПОМИЛКА ПІД ЧАС РОБОТИ АВТОКОРМУШКИ!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Saturation gained is heal × satModifier × 2, hunger is capped at 20, and saturation is
     * capped at the new hunger level. For example, hunger 14, saturation 2, heal 6 and modifier
     * 0.6 give hunger 20 and saturation min(2 + 7.2, 20) = 9.2.
     */
    private static void forceAddStats(EntityPlayer player, int heal, float satModifier) {
        FoodStats stats = player.func_71024_bL();
        int currentFood = stats.func_75116_a();
        float currentSat = stats.func_75115_e();

        float vanillaSatAdded = heal * satModifier * 2.0F;
        int newFood = Math.min(currentFood + heal, 20);
        float newSat = Math.min(currentSat + vanillaSatAdded, newFood);

        stats.func_75114_a(newFood);
        // The saturation field is private, so the helper writes it by either of the two names
        // given.
        ObfuscationReflectionHelper.setPrivateValue(FoodStats.class, stats, newSat, "field_75125_b", "foodSaturationLevel");
    }

    private static void syncTechgunsInventory(EntityPlayer player, Object props) {
        try {
            // The cast to EntityPlayerMP relies on callers running only when field_72995_K is
            // false; errors are logged and the hunger change stays applied.
            IMessage packet = (IMessage) tgPacketConstructor.newInstance(player, props, true);
            tgNetworkWrapper.sendTo(packet, (EntityPlayerMP) player);
        } catch (Exception e) {
            System.out.println("[TFCFoodFix] Помилка синхронізації пакетів!");
            e.printStackTrace();
        }
    }

    /**
     * Registered only on the client, because tooltips and the Minecraft language manager exist
     * only there.
     */
    @Mod.EventBusSubscriber(modid = MODID, value = Side.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void onTooltip(ItemTooltipEvent event) {
            ItemStack stack = event.getItemStack();
            if (stack.func_190926_b()) return;

            if (stack.hasCapability(CapabilityFood.CAPABILITY, null)) {
                IFood iFood = stack.getCapability(CapabilityFood.CAPABILITY, null);
                // The capability can be present with no data, so both null checks guard the
                // getters below.
                if (iFood != null && iFood.getData() != null) {

                    float water = iFood.getData().getWater();
                    String lang = Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a();
                    // Both of these language codes get the Cyrillic strings; every other language
                    // gets English.
                    boolean isRuUk = lang.equals("ru_ru") || lang.equals("uk_ua");

                    if (ModConfig.showThirstTooltip && water > 0) {
                        // Water is cast to int and truncated, so 12.7 shows as "+12".
                        String text = isRuUk ? "§bВідновлює спрагу: +" + (int) water : "§bRestores thirst: +" + (int) water;
                        event.getToolTip().add(text);
                    }

                    if (ModConfig.showNutrientsTooltip) {
                        float[] nutrients = iFood.getData().getNutrients();
                        // Array positions 0 to 4 are read as grain, fruit, vegetables, meat and
                        // dairy. Shorter arrays show no nutrient lines.
                        if (nutrients != null && nutrients.length >= 5) {
                            float grain = nutrients[0];
                            float fruit = nutrients[1];
                            float veg = nutrients[2];
                            float meat = nutrients[3];
                            float dairy = nutrients[4];

                            // Lines appear in the order grain, vegetables, fruit, meat, dairy,
                            // with zero values hidden and floats printed unrounded.
                            if (grain > 0) event.getToolTip().add(isRuUk ? "§eЗернові: +" + grain : "§eGrain: +" + grain);
                            if (veg > 0) event.getToolTip().add(isRuUk ? "§aОвочі: +" + veg : "§aVegetables: +" + veg);
                            if (fruit > 0) event.getToolTip().add(isRuUk ? "§dФрукти: +" + fruit : "§dFruit: +" + fruit);
                            if (meat > 0) event.getToolTip().add(isRuUk ? "§cМ'ясо: +" + meat : "§cMeat: +" + meat);
                            if (dairy > 0) event.getToolTip().add(isRuUk ? "§fМолочні продукти: +" + dairy : "§fDairy: +" + dairy);
                        }
                    }
                }
            }
        }
    }
}
