/*
 * Holds built-in label tables for client-side display text in several languages and looks labels
 * up by key in the language named by ModConfig. The static block fills TRANSLATIONS once, when the
 * class is initialized, with one map per locale code such as "en_us". translate reads the
 * configured language on every call, uses the English table when that code has no table, and
 * returns the key itself when the chosen table lacks it. translateBiome builds on translate: it
 * drops the namespace from a biome id, looks up "biome.<name>", and on a miss returns the name
 * with underscores turned into spaces.
 */
package com.dorvatro.util;

import com.dorvatro.config.ModConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TranslationHelper {
    /**
     * Outer key is a locale code exactly as it must appear in the config, such as "de_de"; inner
     * maps take lower-case label keys, including dotted sub-keys like "weather.rain", to display
     * text. Nothing in this class writes to it after the static block.
     */
    private static final Map<String, Map<String, String>> TRANSLATIONS = new HashMap<>();
    
    static {
        // English (default)
        Map<String, String> en = new HashMap<>();
        // English table, which translate also falls back to for any unknown language code. Keys
        // here and in every table must be lower-case, because translate lowercases the key before
        // looking it up, so an entry with an upper-case letter could never be found.
        en.put("minecraft", "Minecraft");
        en.put("fps", "fps");
        en.put("xyz", "XYZ");
        en.put("block", "Block");
        en.put("chunk", "Chunk");
        en.put("facing", "Facing");
        en.put("biome", "Biome");
        en.put("java", "Java");
        en.put("memory", "Memory");
        en.put("allocated", "Allocated");
        en.put("cpu", "CPU");
        en.put("display", "Display");
        en.put("cores", "cores");
        en.put("light", "Light");
        en.put("time", "Time");
        en.put("weather", "Weather");
        en.put("entities", "Entities");
        en.put("ping", "Ping");
        en.put("tps", "TPS");
        en.put("world", "World");
        en.put("difficulty", "Difficulty");
        // Dotted keys hold one label per value of a setting, so a caller passes "weather." plus
        // the state name, such as "weather.thunder".
        en.put("weather.clear", "Clear");
        en.put("weather.rain", "Rain");
        en.put("weather.thunder", "Thunder");
        en.put("difficulty.peaceful", "Peaceful");
        en.put("difficulty.easy", "Easy");
        en.put("difficulty.normal", "Normal");
        en.put("difficulty.hard", "Hard");
        en.put("north", "North");
        en.put("south", "South");
        en.put("east", "East");
        en.put("west", "West");
        en.put("up", "Up");
        en.put("down", "Down");
        // The language code is matched exactly and is not lowercased, so a config value of "en_US"
        // finds no table and lands on English only through the fallback.
        TRANSLATIONS.put("en_us", en);
        
        // German
        Map<String, String> de = new HashMap<>();
        // Each other table repeats the English keys. A key left out of one of them is not filled
        // from English: translate returns the raw key for it instead.
        de.put("minecraft", "Minecraft");
        de.put("fps", "FPS");
        de.put("xyz", "XYZ");
        de.put("block", "Block");
        de.put("chunk", "Chunk");
        de.put("facing", "Richtung");
        de.put("biome", "Biom");
        de.put("java", "Java");
        de.put("memory", "Speicher");
        de.put("allocated", "Zugewiesen");
        de.put("cpu", "CPU");
        de.put("display", "Anzeige");
        de.put("cores", "Kerne");
        de.put("light", "Licht");
        de.put("time", "Zeit");
        de.put("weather", "Wetter");
        de.put("entities", "Entitäten");
        de.put("ping", "Ping");
        de.put("tps", "TPS");
        de.put("world", "Welt");
        de.put("difficulty", "Schwierigkeit");
        de.put("weather.clear", "Klar");
        de.put("weather.rain", "Regen");
        de.put("weather.thunder", "Gewitter");
        de.put("difficulty.peaceful", "Friedlich");
        de.put("difficulty.easy", "Einfach");
        de.put("difficulty.normal", "Normal");
        de.put("difficulty.hard", "Schwer");
        de.put("north", "Norden");
        de.put("south", "Süden");
        de.put("east", "Osten");
        de.put("west", "Westen");
        de.put("up", "Hoch");
        de.put("down", "Runter");
        // Adding a language means registering a new map under the code the config will hold;
        // translate needs no change.
        TRANSLATIONS.put("de_de", de);
        
        // Polish
        Map<String, String> pl = new HashMap<>();
        pl.put("minecraft", "Minecraft");
        pl.put("fps", "FPS");
        pl.put("xyz", "XYZ");
        pl.put("block", "Blok");
        pl.put("chunk", "Chunk");
        pl.put("facing", "Kierunek");
        pl.put("biome", "Biom");
        pl.put("java", "Java");
        pl.put("memory", "Pamięć");
        pl.put("allocated", "Przydzielono");
        pl.put("cpu", "CPU");
        pl.put("display", "Wyświetlacz");
        pl.put("cores", "rdzenie");
        pl.put("light", "Światło");
        pl.put("time", "Czas");
        pl.put("weather", "Pogoda");
        pl.put("entities", "Encje");
        pl.put("ping", "Ping");
        pl.put("tps", "TPS");
        pl.put("world", "Świat");
        pl.put("difficulty", "Trudność");
        pl.put("weather.clear", "Czysto");
        pl.put("weather.rain", "Deszcz");
        pl.put("weather.thunder", "Burza");
        pl.put("difficulty.peaceful", "Pokojowy");
        pl.put("difficulty.easy", "Łatwy");
        pl.put("difficulty.normal", "Normalny");
        pl.put("difficulty.hard", "Trudny");
        pl.put("north", "Północ");
        pl.put("south", "Południe");
        pl.put("east", "Wschód");
        pl.put("west", "Zachód");
        pl.put("up", "Góra");
        pl.put("down", "Dół");
        TRANSLATIONS.put("pl_pl", pl);
        
        // Ukrainian
        Map<String, String> uk = new HashMap<>();
        uk.put("minecraft", "Minecraft");
        uk.put("fps", "FPS");
        uk.put("xyz", "XYZ");
        uk.put("block", "Блок");
        uk.put("chunk", "Чанк");
        uk.put("facing", "Напрямок");
        uk.put("biome", "Біом");
        uk.put("java", "Java");
        uk.put("memory", "Пам'ять");
        uk.put("allocated", "Виділено");
        uk.put("cpu", "CPU");
        uk.put("display", "Дисплей");
        uk.put("cores", "ядра");
        uk.put("light", "Світло");
        uk.put("time", "Час");
        uk.put("weather", "Погода");
        uk.put("entities", "Сутності");
        uk.put("ping", "Пінг");
        uk.put("tps", "TPS");
        uk.put("world", "Світ");
        uk.put("difficulty", "Складність");
        uk.put("weather.clear", "Ясно");
        uk.put("weather.rain", "Дощ");
        uk.put("weather.thunder", "Гроза");
        uk.put("difficulty.peaceful", "Мирний");
        uk.put("difficulty.easy", "Легкий");
        uk.put("difficulty.normal", "Нормальний");
        uk.put("difficulty.hard", "Важкий");
        uk.put("north", "Північ");
        uk.put("south", "Південь");
        uk.put("east", "Схід");
        uk.put("west", "Захід");
        uk.put("up", "Вгору");
        uk.put("down", "Вниз");
        TRANSLATIONS.put("uk_ua", uk);
        
        // Russian
        Map<String, String> ru = new HashMap<>();
        ru.put("minecraft", "Minecraft");
        ru.put("fps", "FPS");
        ru.put("xyz", "XYZ");
        ru.put("block", "Блок");
        ru.put("chunk", "Чанк");
        ru.put("facing", "Направление");
        ru.put("biome", "Биом");
        ru.put("java", "Java");
        ru.put("memory", "Память");
        ru.put("allocated", "Выделено");
        ru.put("cpu", "CPU");
        ru.put("display", "Дисплей");
        ru.put("cores", "ядра");
        ru.put("light", "Свет");
        ru.put("time", "Время");
        ru.put("weather", "Погода");
        ru.put("entities", "Сущности");
        ru.put("ping", "Пинг");
        ru.put("tps", "TPS");
        ru.put("world", "Мир");
        ru.put("difficulty", "Сложность");
        ru.put("weather.clear", "Ясно");
        ru.put("weather.rain", "Дождь");
        ru.put("weather.thunder", "Гроза");
        ru.put("difficulty.peaceful", "Мирный");
        ru.put("difficulty.easy", "Лёгкий");
        ru.put("difficulty.normal", "Обычный");
        ru.put("difficulty.hard", "Сложный");
        ru.put("north", "Север");
        ru.put("south", "Юг");
        ru.put("east", "Восток");
        ru.put("west", "Запад");
        ru.put("up", "Вверх");
        ru.put("down", "Вниз");
        TRANSLATIONS.put("ru_ru", ru);
        
        // Turkish
        Map<String, String> tr = new HashMap<>();
        tr.put("minecraft", "Minecraft");
        tr.put("fps", "FPS");
        tr.put("xyz", "XYZ");
        tr.put("block", "Blok");
        tr.put("chunk", "Chunk");
        tr.put("facing", "Yön");
        tr.put("biome", "Biyom");
        tr.put("java", "Java");
        tr.put("memory", "Bellek");
        tr.put("allocated", "Ayrılmış");
        tr.put("cpu", "CPU");
        tr.put("display", "Ekran");
        tr.put("cores", "çekirdek");
        tr.put("light", "Işık");
        tr.put("time", "Zaman");
        tr.put("weather", "Hava");
        tr.put("entities", "Varlıklar");
        tr.put("ping", "Ping");
        tr.put("tps", "TPS");
        tr.put("world", "Dünya");
        tr.put("difficulty", "Zorluk");
        tr.put("weather.clear", "Açık");
        tr.put("weather.rain", "Yağmur");
        tr.put("weather.thunder", "Fırtına");
        tr.put("difficulty.peaceful", "Barışçıl");
        tr.put("difficulty.easy", "Kolay");
        tr.put("difficulty.normal", "Normal");
        tr.put("difficulty.hard", "Zor");
        tr.put("north", "Kuzey");
        tr.put("south", "Güney");
        tr.put("east", "Doğu");
        tr.put("west", "Batı");
        tr.put("up", "Yukarı");
        tr.put("down", "Aşağı");
        TRANSLATIONS.put("tr_tr", tr);
        
        // Hindi
        Map<String, String> hi = new HashMap<>();
        hi.put("minecraft", "Minecraft");
        hi.put("fps", "FPS");
        hi.put("xyz", "XYZ");
        hi.put("block", "ब्लॉक");
        hi.put("chunk", "चंक");
        hi.put("facing", "दिशा");
        hi.put("biome", "बायोम");
        hi.put("java", "Java");
        hi.put("memory", "मेमोरी");
        hi.put("allocated", "आवंटित");
        hi.put("cpu", "CPU");
        hi.put("display", "डिस्प्ले");
        hi.put("cores", "कोर");
        hi.put("light", "प्रकाश");
        hi.put("time", "समय");
        hi.put("weather", "मौसम");
        hi.put("entities", "इकाइयां");
        hi.put("ping", "पिंग");
        hi.put("tps", "TPS");
        hi.put("world", "दुनिया");
        hi.put("difficulty", "कठिनाई");
        hi.put("weather.clear", "साफ");
        hi.put("weather.rain", "बारिश");
        hi.put("weather.thunder", "तूफान");
        hi.put("difficulty.peaceful", "शांतिपूर्ण");
        hi.put("difficulty.easy", "आसान");
        hi.put("difficulty.normal", "सामान्य");
        hi.put("difficulty.hard", "कठिन");
        hi.put("north", "उत्तर");
        hi.put("south", "दक्षिण");
        hi.put("east", "पूर्व");
        hi.put("west", "पश्चिम");
        hi.put("up", "ऊपर");
        hi.put("down", "नीचे");
        // The Hindi table sits under "hi_in", so a config value of "hi_hi" or "hi" would show
        // English.
        TRANSLATIONS.put("hi_in", hi);
        
        // Chinese (Simplified)
        Map<String, String> zh = new HashMap<>();
        zh.put("minecraft", "Minecraft");
        zh.put("fps", "帧率");
        zh.put("xyz", "XYZ");
        zh.put("block", "方块");
        zh.put("chunk", "区块");
        zh.put("facing", "朝向");
        zh.put("biome", "生物群系");
        zh.put("java", "Java");
        zh.put("memory", "内存");
        zh.put("allocated", "已分配");
        zh.put("cpu", "CPU");
        zh.put("display", "显示");
        zh.put("cores", "核心");
        zh.put("light", "光照");
        zh.put("time", "时间");
        zh.put("weather", "天气");
        zh.put("entities", "实体");
        zh.put("ping", "延迟");
        zh.put("tps", "TPS");
        zh.put("world", "世界");
        zh.put("difficulty", "难度");
        zh.put("weather.clear", "晴朗");
        zh.put("weather.rain", "下雨");
        zh.put("weather.thunder", "雷暴");
        zh.put("difficulty.peaceful", "和平");
        zh.put("difficulty.easy", "简单");
        zh.put("difficulty.normal", "普通");
        zh.put("difficulty.hard", "困难");
        zh.put("north", "北");
        zh.put("south", "南");
        zh.put("east", "东");
        zh.put("west", "西");
        zh.put("up", "上");
        zh.put("down", "下");
        TRANSLATIONS.put("zh_cn", zh);
        
        // Spanish
        Map<String, String> es = new HashMap<>();
        es.put("minecraft", "Minecraft");
        es.put("fps", "FPS");
        es.put("xyz", "XYZ");
        es.put("block", "Bloque");
        es.put("chunk", "Chunk");
        es.put("facing", "Dirección");
        es.put("biome", "Bioma");
        es.put("java", "Java");
        es.put("memory", "Memoria");
        es.put("allocated", "Asignado");
        es.put("cpu", "CPU");
        es.put("display", "Pantalla");
        es.put("cores", "núcleos");
        es.put("light", "Luz");
        es.put("time", "Tiempo");
        es.put("weather", "Clima");
        es.put("entities", "Entidades");
        es.put("ping", "Ping");
        es.put("tps", "TPS");
        es.put("world", "Mundo");
        es.put("difficulty", "Dificultad");
        es.put("weather.clear", "Despejado");
        es.put("weather.rain", "Lluvia");
        es.put("weather.thunder", "Tormenta");
        es.put("difficulty.peaceful", "Pacífico");
        es.put("difficulty.easy", "Fácil");
        es.put("difficulty.normal", "Normal");
        es.put("difficulty.hard", "Difícil");
        es.put("north", "Norte");
        es.put("south", "Sur");
        es.put("east", "Este");
        es.put("west", "Oeste");
        es.put("up", "Arriba");
        es.put("down", "Abajo");
        // Spanish is the last table registered; registration order has no effect, since each
        // lookup is a hash lookup by code.
        TRANSLATIONS.put("es_es", es);
    }
    
    /**
     * Looks the configured language up on every call rather than caching it, so a language change
     * in ModConfig shows on the next call without reloading anything. Example: with language
     * "pl_pl", translate("Block") lowercases to "block" and returns "Blok".
     */
    public static String translate(String key) {
        String lang = ModConfig.getInstance().language;
        Map<String, String> langMap = TRANSLATIONS.get(lang);
        
        // get returns null for a code with no table, and also for a null language, since HashMap
        // allows a null key in get; both cases take the English table, which the static block
        // always registers.
        if (langMap == null) {
            langMap = TRANSLATIONS.get("en_us");
        }
        
        // Locale.ROOT keeps lowercasing independent of the machine's default locale; under a
        // Turkish default, "TIME" would otherwise lower to "tıme" with a dotless i and miss
        // "time". On a miss the original key comes back unchanged, not lowercased:
        // translate("Foo") returns "Foo". A null key throws NullPointerException.
        return langMap.getOrDefault(key.toLowerCase(Locale.ROOT), key);
    }
    
    /**
     * Turns a biome id into display text. With the tables as filled here there are no
     * "biome.<name>" entries, so "minecraft:dark_forest" goes to "dark_forest", the lookup of
     * "biome.dark_forest" misses, and the result is "dark forest".
     */
    public static String translateBiome(String biomeId) {
        // Takes the part after the first colon; for "a:b:c" that is "b", and anything after a
        // second colon is dropped. An id ending in a colon such as "minecraft:" splits into one
        // element, so index 1 throws ArrayIndexOutOfBoundsException. An id with no colon is used
        // whole.
        String biomeName = biomeId.contains(":") ? biomeId.split(":")[1] : biomeId;
        String translated = translate("biome." + biomeName);
        
        // A miss is detected by translate echoing the key. Since the echo is the key as passed,
        // this works for mixed-case names too, but a translation whose text happened to equal its
        // own key would also be treated as a miss.
        if (translated.equals("biome." + biomeName)) {
            // Only underscores change; case is kept, so "Snowy_Plains" becomes "Snowy Plains" and
            // "plains" stays "plains".
            return biomeName.replace("_", " ");
        }
        
        // Reached only when the current language table, or English as the fallback, holds a label
        // for this biome.
        return translated;
    }
}
