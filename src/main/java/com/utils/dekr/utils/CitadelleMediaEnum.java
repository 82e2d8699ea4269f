/*
 * Maps each constant to a name string and a long size value, and offers a static lookup that
 * returns the size for a given name. The lookup scans values() in declaration order and compares
 * names with equals. Names and sizes sit in mutable fields with public setters. Enum constants are
 * single shared instances, so a change made through a setter is seen by every later lookup in the
 * same JVM.
 */
package com.utils.dekr.utils;

/**
 * Enumeration of audio and icon files with their sizes
 *
 */
public enum CitadelleMediaEnum {
    /**
     * Declaration order decides which constant the static lookup meets first. Names are compared
     * exactly, so "Adkr-2-1" finds 164674, but "adkr-2-1" or "Adkr-2-1.mp3" finds nothing and
     * yields 0.
     */
    CITADELLE_0("Adkr-10-1", 450141),
    CITADELLE_1("Adkr-106-1", 170108),
    CITADELLE_2("Adkr-11-1", 292676),
    CITADELLE_3("Adkr-116-1", 295914),
    CITADELLE_4("Adkr-118-1", 170944),
    CITADELLE_5("Adkr-119-1", 1171956),
    CITADELLE_6("Adkr-12-1", 242054),
    CITADELLE_7("Adkr-120-1", 364041),
    CITADELLE_8("Adkr-121-1", 335202),
    CITADELLE_9("Adkr-125-1", 332276),
    CITADELLE_10("Adkr-13-1", 400671),
    CITADELLE_11("Adkr-14-1", 298839),
    CITADELLE_12("Adkr-15-1", 131926),
    CITADELLE_13("Adkr-16-1", 781582),
    CITADELLE_14("Adkr-16-2", 339381),
    CITADELLE_15("Adkr-17-1", 203127),
    CITADELLE_16("Adkr-17-2", 1041590),
    CITADELLE_17("Adkr-17-3", 416324),
    CITADELLE_18("Adkr-18-1", 331399),
    CITADELLE_19("Adkr-18-3", 119172),
    CITADELLE_20("Adkr-18-4", 197917),
    CITADELLE_21("Adkr-19-1", 458238),
    CITADELLE_22("Adkr-2-1", 164674),
    CITADELLE_23("Adkr-2-3", 176377),
    CITADELLE_24("Adkr-20-1", 313072),
    CITADELLE_25("Adkr-20-3", 120371),
    CITADELLE_26("Adkr-20-4", 245408),
    CITADELLE_27("Adkr-21-2", 177635),
    CITADELLE_28("Adkr-22-1", 223545),
    CITADELLE_29("Adkr-22-2", 265781),
    CITADELLE_30("Adkr-23-1", 500296),
    CITADELLE_31("Adkr-23-2", 543346),
    CITADELLE_32("Adkr-25-2", 394970),
    CITADELLE_33("Adkr-25-3", 365713),
    CITADELLE_34("Adkr-26-1", 312632),
    CITADELLE_35("Adkr-26-2", 425063),
    CITADELLE_36("Adkr-26-3", 510341),
    CITADELLE_37("Adkr-26-4", 597262),
    CITADELLE_38("Adkr-26-5", 1113860),
    CITADELLE_39("Adkr-26-6", 662959),
    CITADELLE_40("Adkr-27-1", 1181987),
    CITADELLE_41("Adkr-28-1", 983874),
    CITADELLE_42("Adkr-28-10-B", 782000),
    CITADELLE_43("Adkr-28-10", 701752),
    CITADELLE_44("Adkr-28-11", 527463),
    CITADELLE_45("Adkr-28-12", 230294),
    CITADELLE_46("Adkr-28-13", 244087),
    CITADELLE_47("Adkr-28-14", 246177),
    CITADELLE_48("Adkr-28-16", 410852),
    CITADELLE_49("Adkr-28-16b", 404165),
    CITADELLE_50("Adkr-28-17", 315140),
    CITADELLE_51("Adkr-28-17b", 71052),
    CITADELLE_52("Adkr-28-18", 751071),
    CITADELLE_53("Adkr-28-18b", 267074),
    CITADELLE_54("Adkr-28-19", 285047),
    CITADELLE_55("Adkr-28-2", 1217514),
    CITADELLE_56("Adkr-28-20", 211904),
    CITADELLE_57("Adkr-28-21", 218591),
    CITADELLE_58("Adkr-28-23", 444289),
    CITADELLE_59("Adkr-28-24", 211486),
    CITADELLE_60("Adkr-28-3", 792031),
    CITADELLE_61("Adkr-28-4", 491101),
    CITADELLE_62("Adkr-28-6", 490265),
    CITADELLE_63("Adkr-28-8", 731427),
    CITADELLE_64("Adkr-28-9", 188498),
    CITADELLE_65("Adkr-28-XX", 1403506),
    CITADELLE_66("Adkr-29-1", 1449063),
    CITADELLE_67("Adkr-29-13", 697154),
    CITADELLE_68("Adkr-29-2", 955871),
    CITADELLE_69("Adkr-29-3", 1408521),
    CITADELLE_70("Adkr-29-4", 290898),
    CITADELLE_71("Adkr-29-5", 392880),
    CITADELLE_72("Adkr-29-6", 294242),
    CITADELLE_73("Adkr-29-7", 88606),
    CITADELLE_74("Adkr-29-8", 198111),
    CITADELLE_75("Adkr-31-1", 249307),
    CITADELLE_76("Adkr-32-1", 358317),
    CITADELLE_77("Adkr-33-1", 596844),
    CITADELLE_78("Adkr-33-2", 354010),
    CITADELLE_79("Adkr-33-3", 632371),
    CITADELLE_80("Adkr-35-1", 893177),
    CITADELLE_81("Adkr-36-1", 385357),
    CITADELLE_82("Adkr-42-1", 196857),
    CITADELLE_83("Adkr-44-1", 187662),
    CITADELLE_84("Adkr-49-1", 268746),
    CITADELLE_85("Adkr-50-1", 88188),
    CITADELLE_86("Adkr-53-1", 229458),
    CITADELLE_87("Adkr-54-1", 242833),
    CITADELLE_88("Adkr-55-1", 387447),
    CITADELLE_89("Adkr-56-1", 692975),
    CITADELLE_90("Adkr-56-2", 667897),
    CITADELLE_91("Adkr-58-1", 338546),
    CITADELLE_92("Adkr-59-1", 338128),
    CITADELLE_93("Adkr-61-1", 379088),
    CITADELLE_94("Adkr-62-2", 378670),
    CITADELLE_95("Adkr-63-1", 287137),
    CITADELLE_96("Adkr-64-3", 193096),
    CITADELLE_97("Adkr-65-1", 133746),
    CITADELLE_98("Adkr-68-1", 306781),
    CITADELLE_99("Adkr-69-1", 132074),
    CITADELLE_100("Adkr-69-2", 140433),
    CITADELLE_101("Adkr-7-1", 180975),
    CITADELLE_102("Adkr-70-1", 184737),
    CITADELLE_103("Adkr-71-1", 179721),
    CITADELLE_104("Adkr-71-2", 232802),
    CITADELLE_105("Adkr-72-1", 320155),
    CITADELLE_106("Adkr-74-1", 199365),
    CITADELLE_107("Adkr-77-1", 251192),
    CITADELLE_108("Adkr-78-1", 224443),
    CITADELLE_109("Adkr-8-1", 79411),
    CITADELLE_110("Adkr-80-1", 137089),
    CITADELLE_111("Adkr-81-1", 517432),
    CITADELLE_112("Adkr-83-1", 209396),
    CITADELLE_113("Adkr-84-1", 216083),
    CITADELLE_114("Adkr-86-1", 297586),
    CITADELLE_115("Adkr-90-1", 183483),
    CITADELLE_116("Adkr-97-1", 1258474),
    CITADELLE_117("Adkr-99-1", 421301),
    /**
     * Being last in declaration order, this entry is reached only after every other name has
     * failed to match.
     */
    CITADELLE_118("ico", 904880);

    /**
     * Both fields start from the constructor arguments but are not final. Reordering or renaming
     * constants does not change these values; only the constructor arguments or a setter do.
     */
    private String name;
    private long size;

    /**
     * Enum constructors run once per constant when the enum class initialises, so each name and
     * size is fixed here until a setter replaces it.
     */
    private CitadelleMediaEnum(String name, long size){
        this.name = name;
        this.size = size;
    }
    public String getName() {
        return name;
    }

    /**
     * Renaming a constant changes what the static lookup matches from then on. Setting null here
     * makes getName().equals(...) throw NullPointerException for any later lookup that reaches
     * this constant.
     */
    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    /**
     * The new value is returned by every later lookup of this constant's name, both through the
     * instance getter and through getSize(String).
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Search a file size based on file name
     *
     * @param name file name
     * @return size (0 if name is null or not found)
     */
    public static long getSize(String name){
        // This is a linear scan over the constants, so the cost grows with their count. values()
        // returns a fresh array on each call.
        for (CitadelleMediaEnum item: values()){
            // The call is made on the stored name, so a null argument never matches and falls
            // through to 0. If two constants carried the same name, the first one declared would
            // win.
            if(item.getName().equals(name)){
                return item.getSize();
            }
        }
        // A return value of 0 cannot be told apart from a constant whose size was set to 0.
        return 0;
    }
}
