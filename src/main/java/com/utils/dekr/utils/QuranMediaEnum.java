package com.utils.dekr.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Byte size of each recitation file the media server holds, per reciter (the index in
 * Constants.Medias.LIST) and sura, verse after verse.
 */
public enum QuranMediaEnum {
    QARI_0_FATIHA(0, 1, new long[]{1668, 2085, 2502, 2919, 3336, 3753, 4170}),
    QARI_0_IKHLAS(0, 112, new long[]{1668, 2085, 2502, 2919}),
    QARI_1_FATIHA(1, 1, new long[]{2502, 2919, 3336, 3753, 4170, 4587, 5004}),
    QARI_1_IKHLAS(1, 112, new long[]{2502, 2919, 3336, 3753});

    private int qari;
    private int sura;
    private long[] sizes;

    QuranMediaEnum(int qari, int sura, long[] sizes) {
        this.qari = qari;
        this.sura = sura;
        this.sizes = sizes;
    }

    /**
     * Every verse of the sura by its file name "SSSAAA", in verse order, with its size. A verse
     * whose size is not known gets 0 and makes the total -1, which no folder's size equals: it
     * reads as not downloaded.
     */
    public static MediaInfos getSourateMedia(int qari, int sura) {
        long[] known = new long[0];
        for (QuranMediaEnum media : values()) {
            if (media.qari == qari && media.sura == sura) {
                known = media.sizes;
            }
        }
        Map<String, Long> size = new LinkedHashMap<>();
        long totalSize = 0;
        int verses = QuranEnum.getItemByPosition(sura).getVerses();
        for (int aya = 1; aya <= verses; aya++) {
            long bytes = aya <= known.length ? known[aya - 1] : 0;
            size.put(DekrUtils.format(sura) + DekrUtils.format(aya), bytes);
            totalSize += bytes;
        }
        return new MediaInfos(size, known.length < verses ? -1 : totalSize);
    }
}
