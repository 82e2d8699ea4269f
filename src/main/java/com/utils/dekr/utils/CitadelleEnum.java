package com.utils.dekr.utils;

/**
 * There are 133 constants in all: DEKR plus the 132 numbered entries, ending with REGLE_GENER at
 * ordinal 132. Inserting or reordering a constant shifts the ordinal and values() position of
 * every later one and puts the numbered comments out of step, so new entries go at the end to keep
 * existing positions.
 */
public enum CitadelleEnum {
    // =:8:= DEKR =:8:=
    DEKR(                      "dekr",                                   10, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
    /*01*/ REVEIL(             "reveil",                                  4, new int[]{1, 0, 1, 0}),
    /*02*/ HABIT(              "habit",                                   1, new int[]{0}),
    /*03*/ HABIT_NEUF(         "habit_neuf",                              1, new int[]{0}),
    /*04*/ DIRE_HABIT(         "dire_habit",                              2, new int[]{0, 0}),
    /*05*/ DESHABIT(           "deshabit",                                1, new int[]{0}),
    /*06*/ ENTREE_TOILETTE(    "entree_toilette",                         1, new int[]{1}),
    /*07*/ SORTIE_TOILETTE(    "sortie_toilette",                         1, new int[]{1}),
    /*08*/ AVANT_ABLUTION(     "avant_ablution",                          1, new int[]{0}),
    /*09*/ APRES_ABLUTION(     "apres_ablution",                          1, new int[]{1}),
    /*10*/ SORT_MAISON(        "sort_maison",                             1, new int[]{1}),
    /*11*/ ENTRE_MAISON(       "entre_maison",                            1, new int[]{1}),
    /*12*/ ALLER_MOSQUEE(      "aller_mosquee",                           1, new int[]{1}),
    /*13*/ ENTRE_MOSQUEE(      "entre_mosquee",                           1, new int[]{1}),
    /*14*/ SORTIE_MOSQUEE(     "sortie_mosquee",                          1, new int[]{1}),
    // =:8:= PRIERES =:8:=
    /*15*/ APPEL_PRIERE(       "appel_priere",                            2, new int[]{1, 1}),
    /*16*/ OUVERTURE_PRIERE(   "ouverture_priere",                        4, new int[]{1, 1, 1, 0}),
    /*17*/ INCLINAISON(        "inclinaison",                             5, new int[]{1, 0, 1, 1, 0}),
    /*18*/ REDRESS(            "redress",                                 3, new int[]{1, 0, 0}),
    /*19*/ PROSTERNE(          "prosterne",                               7, new int[]{1, 1, 0, 1, 0, 0, 0}),
    /*20*/ ENTRE_PROSTERNE(    "entre_prosterne",                         2, new int[]{0, 1}),
    /*21*/ PROSTERNE_QURAN(    "prosterne_quran",                         2, new int[]{1, 1}),
    /*22*/ ATTESTATION(        "attestation",                             1, new int[]{1}),
    /*23*/ PROPHETE(           "prophete",                                2, new int[]{0, 0}),
    /*24*/ APRES_TACHAHUD(     "apres_tachahud",                         11, new int[]{0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0}),
    /*25*/ APRES_SALAM(        "apres_salam",                             7, new int[]{1, 1, 1, 1, 1, 1, 0}),
    /*26*/ APRES_ISTIKHARA(    "apres_istikhara",                         1, new int[]{1}),
    /*27*/ MATIN_SOIR(         "matin_soir",                             24, new int[]{1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1}),
    /*28*/ SOMMEIL(            "sommeil",                                13, new int[]{1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1}),
    /*29*/ CHANGE_COTE_DORMIR( "change_cote_dormir",                      1, new int[]{0}),
    /*30*/ SURSAUT(            "sursaut",                                 1, new int[]{1}),
    /*31*/ SONGE(              "songe",                                   2, new int[]{1, 0}),
    /*32*/ QUNUT(              "qunut",                                   3, new int[]{1, 1, 1}),
    /*33*/ APRES_WITR(         "apres_witr",                              1, new int[]{0}),
    // =:8:= SOUCIS =:8:=
    /*34*/ SOUCIS(             "soucis",                                  2, new int[]{1, 0}),
    /*35*/ AFFLICATION(        "afflication",                             4, new int[]{1, 0, 0, 0}),
    /*36*/ ENNEMI(             "ennemi",                                  3, new int[]{0, 0, 0}),
    /*37*/ INJUSTE(            "injuste",                                 2, new int[]{0, 0}),
    /*38*/ AGN_ENNEMI(         "agn_ennemi",                              1, new int[]{0}),
    /*39*/ CRAIN(              "crain",                                   1, new int[]{0}),
    /*40*/ DOUBT(              "doubt",                                   3, new int[]{0, 0, 0}),
    /*41*/ DETTE(              "dette",                                   2, new int[]{1, 0}),
    /*42*/ TENTATION_PRIERE(   "tentation_priere",                        1, new int[]{0}),
    /*43*/ DIFFICULT(          "difficult",                               1, new int[]{1}),
    /*44*/ PECHE(              "peche",                                   1, new int[]{0}),
    // =:8:= MISERE =:8:=
    /*45*/ DIABLE(             "diable",                                  3, new int[]{0, 0, 0}),
    /*46*/ DESAGREABLE(        "desagreable",                             1, new int[]{0}),
    // =:8:= SOCIAL =:8:=
    /*47*/ CONGRAT(            "congrat",                                 1, new int[]{0}),
    /*48*/ ENFANT_PROTECT(     "enfant_protect",                          1, new int[]{1}),
    /*49*/ MALADE(             "malade",                                  2, new int[]{1, 0}),
    /*50*/ MERITE_VISITE(      "merite_visite",                           1, new int[]{0}),
    /*51*/ PERD_ESPOIR(        "perd_espoir",                             3, new int[]{0, 0, 0}),
    // =:8:= DEUIL =:8:=
    /*52*/ PRONONCER_MOUR(     "prononcer_mour",                          1, new int[]{1}),
    /*53*/ MALHEUR(            "malheur",                                 1, new int[]{1}),
    /*54*/ FERMER_YEUX(        "fermer_yeux",                             1, new int[]{1}),
    /*55*/ OFFICE_FUN(         "office_fun",                              4, new int[]{1, 1, 0, 0}),
    /*56*/ ENFANT_MORT(        "enfant_mort",                             2, new int[]{0, 0}),
    /*57*/ CONDOLEANCE(        "condoleance",                             1, new int[]{1}),
    /*58*/ TOMBE(              "tombe",                                   1, new int[]{1}),
    /*59*/ APRES_MORT(         "apres_mort",                              1, new int[]{0}),
    /*60*/ VISIT_MORT(         "visit_mort",                              1, new int[]{1}),
    // =:8:= INTEMPERIE =:8:=
    /*61*/ VENT(               "vent",                                    2, new int[]{0, 1}),
    /*62*/ TONNERRE(           "tonnerre",                                1, new int[]{1}),
    /*63*/ DEMANDE_PLUIE(      "demande_pluie",                           3, new int[]{0, 0, 1}),
    /*64*/ PLUIE(              "pluie",                                   1, new int[]{1}),
    /*65*/ APRES_PLUIE(        "apres_pluie",                             1, new int[]{0}),
    /*66*/ PEUR_PLUIE(         "peur_pluie",                              1, new int[]{0}),
    /*67*/ NOUVELLE_LUNE(      "nouvelle_lune",                           1, new int[]{1}),
    // =:8:= REPAS =:8:=
    /*68*/ ROMPRE_JEUNE(       "rompre_jeune",                            2, new int[]{1, 1}),
    /*69*/ COMMENCE_REPAS(     "commence_repas",                          2, new int[]{1, 0}),
    /*70*/ FIN_REPAS(          "fin_repas",                               2, new int[]{1, 1}),
    /*71*/ INVITE_REPAS(       "invite_repas",                            1, new int[]{1}),
    /*72*/ DONNE_BOIRE(        "donne_boire",                             1, new int[]{0}),
    // =:8:= JEUNE =:8:=
    /*73*/ JEUNEUR_ROMPE(      "jeuneur_rompe",                           1, new int[]{1}),
    /*74*/ JEUNE_REFUSE(       "jeune_refuse",                            1, new int[]{0}),
    /*75*/ INSULT_JEUNE(       "insult_jeune",                            1, new int[]{0}),
    /*76*/ PREMIER_FRUIT(      "premier_fruit",                           1, new int[]{1}),
    // =:8:= MAISON MARIAGE =:8:=
    /*77*/ ETERNULLE(          "eternulle",                               1, new int[]{1}),
    /*78*/ ETERNU_MECRE(       "eternu_mecre",                            1, new int[]{0}),
    /*79*/ NOUVEAU_MARIE(      "nouveau_marie",                           1, new int[]{1}),
    /*80*/ SEMARIE(            "semarie",                                 1, new int[]{1}),
    /*81*/ AVANT_RAPPORT(      "avant_rapport",                           1, new int[]{0}),
    // =:8:= MARCHE =:8:=
    /*82*/ COLERE(             "colere",                                  1, new int[]{1}),
    /*83*/ VOIT_PERSONNE(      "voit_personne",                           1, new int[]{1}),
    /*84*/ ASSEMBLEE(          "assemblee",                               1, new int[]{0}),
    /*85*/ EXPIATION_ASSEMBLEE("expiation_assemblee",                     1, new int[]{1}),
    /*86*/ WALAK(              "walak",                                   1, new int[]{0}),
    // =:8:= PAIX =:8:=
    /*87*/ FAVEUR(             "faveur",                                  1, new int[]{0}),
    /*88*/ ANTICHRIST(         "antichrist",                              1, new int[]{0}),
    /*89*/ AIME(               "aime",                                    1, new int[]{1}),
    /*90*/ DON(                "don",                                     1, new int[]{0}),
    /*91*/ ACQUITTE_DETTE(     "acquitte_dette",                          1, new int[]{0}),
    /*92*/ CRAINT_CHIRK(       "craint_chirk",                            1, new int[]{0}),
    /*93*/ BARAK(              "barak",                                   1, new int[]{0}),
    /*94*/ PRESAGE(            "presage",                                 1, new int[]{0}),
    // =:8:= LIEU VOYAGE =:8:=
    /*95*/ TRANSPORT(          "transport",                               1, new int[]{0}),
    /*96*/ VOYAGE(             "voyage",                                  1, new int[]{1}),
    /*97*/ ENTRER_VILLE(       "entrer_ville",                            1, new int[]{0}),
    // =:8:= VOYAGE =:8:=
    /*98*/ MARCHE(             "marche",                                  1, new int[]{1}),
    /*99*/ MONTURE(            "monture",                                 1, new int[]{0}),
    /*100*/ RESIDENT(          "resident",                                1, new int[]{0}),
    /*101*/ RESID_VOYAGE(      "resid_voyage",                            1, new int[]{0}),
    /*102*/ AUCOURS_VOYAGE(    "aucours_voyage",                          1, new int[]{0}),
    /*103*/ VOYAGE_HEURE_NUIT( "voyage_heure_nuit",                       1, new int[]{0}),
    /*104*/ CAMPE(             "campe",                                   1, new int[]{0}),
    /*105*/ RETOUR_VOYAGE(     "retour_voyage",                           1, new int[]{1}),
    // =:8:= COMMUN =:8:=
    /*106*/ BONNE_NOUVELLE(     "bonne_nouvelle",                         1, new int[]{0}),
    // =:8:= PRIERES PROPHETE =:8:=
    /*107*/ PRIERE_PROPH(       "priere_proph",                           5, new int[]{0, 0, 0, 0, 0}),
    // =:8:= SALUER =:8:=
    /*108*/ SALUER(            "saluer",                                  3, new int[]{0, 0, 0}),
    /*109*/ RETOUR_SALUT_MEC(  "retour_salut_mec",                        1, new int[]{0}),
    // =:8:= TARTROUF =:8:=
    /*110*/ COQ(                 "coq",                                   1, new int[]{0}),
    /*111*/ ABOI(                "aboi",                                  1, new int[]{0}),
    // =:8:= FAUX PAS =:8:=
    /*112*/ FAVEUR_INSULT(       "faveur_insult",                         1, new int[]{0}),
    /*113*/ VANTE(               "vante",                                 1, new int[]{0}),
    /*114*/ ELOGE(               "eloge",                                 1, new int[]{0}),
    // =:8:= HAJJ OMRA =:8:=
    /*115*/ TALBIYA(             "talbiya",                               1, new int[]{1}),
    /*116*/ PIERRE_NOIRE(        "pierre_noire",                          1, new int[]{0}),
    /*117*/ YEMENITE(            "yemenite",                              1, new int[]{1}),
    /*118*/ SAFA_MARWA(          "safa_marwa",                            1, new int[]{1}),
    /*119*/ ARAFA(               "arafa",                                 1, new int[]{1}),
    /*120*/ MUZDALIFA(           "muzdalifa",                             1, new int[]{1}),
    // =:8:= DIVERS =:8:=
    /*121*/ LAPID(               "lapid",                                 1, new int[]{0}),
    /*122*/ ADMIR(               "admir",                                 1, new int[]{0}),
    /*123*/ BONNE(               "bonne",                                 1, new int[]{0}),
    /*124*/ DOULEUR(             "douleur",                               1, new int[]{1}),
    /*125*/ OEIL_MAUV(           "oeil_mauv",                             1, new int[]{0}),
    /*126*/ FRAYEUR(             "frayeur",                               1, new int[]{0}),
    /*127*/ EGORGE(              "egorge",                                1, new int[]{0}),
    /*128*/ RUSE(                "ruse",                                  1, new int[]{0}),
    // =:8:= REPENTIR =:8:=
    /*129*/ REPENTIR(            "repentir",                              6, new int[]{0, 0, 0, 0, 0, 0}),
    // =:8:= TASBIH =:8:=
    /*130*/ TASBIH(              "tasbih",                               12, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
    /*131*/ HOW_TASBIH(          "how_tasbih",                            1, new int[]{0}),
    // =:8:= GENERAL =:8:=
    /*132*/ REGLE_GENER(        "regle_gener",                            1, new int[]{0});

    /**
     * In every declaration the key is the constant's name in lower case, e.g. HABIT_NEUF has
     * "habit_neuf", which also keeps the keys distinct from one another.
     */
    private String key;
    /**
     * Item count of the entry. In every declaration it equals medias.length, e.g. MATIN_SOIR has
     * 24 and a 24-element array, and SOMMEIL has 13 and 13. Nothing in the enum derives or checks
     * this, so a new or edited entry has to keep both in step by hand.
     */
    private int number;
    /**
     * One flag per item, each 0 or 1 in every declaration. DEKR, TASBIH, REPENTIR and PRIERE_PROPH
     * are all zeros, while REVEIL alternates as {1, 0, 1, 0}. Valid indexes run from 0 to length -
     * 1, which in every declaration is number - 1.
     */
    private int[] medias;

    /**
     * Keeps the array reference it is given; each constant is declared with its own array literal,
     * so no two constants share one.
     */
    CitadelleEnum(String key, int number, int[] medias) {
        this.key = key;
        this.number = number;
        this.medias = medias;
    }

    /**
     * Returns the stored key as is; see the field for how keys follow constant names.
     */
    public String getKey() {
        return key;
    }

    /**
     * Enum constants are single shared instances, so this call changes the key for every user of
     * the constant for the rest of the process. A new key need not follow the lower-case-name
     * pattern of the declarations.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Matches medias.length in every declaration, e.g. 1 for HABIT and 10 for DEKR.
     */
    public int getNumber() {
        return number;
    }

    /**
     * Changing number does not resize medias, so afterwards the two may no longer match; call
     * setMedias as well when the count changes.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Returns the stored array itself, so writing into it alters this constant's flags for all
     * callers.
     */
    public int[] getMedias() {
        return medias;
    }

    /**
     * Replaces the array without touching number, so a new array of another length leaves number
     * and length unequal.
     */
    public void setMedias(int[] medias) {
        this.medias = medias;
    }
}
