CREATE TABLE chapters (sura INTEGER PRIMARY KEY, ayas_count INTEGER, first_aya_id INTEGER, name_arabic TEXT, type TEXT, revelation_order INTEGER, rukus INTEGER, name_transliteration TEXT);
INSERT INTO chapters VALUES
(1,7,1,'الفاتحة','Meccan',5,NULL,'Al-Fatiha'),
(2,286,8,'البقرة','Medinan',87,NULL,'Al-Baqara'),
(3,200,294,'آل عمران','Medinan',89,NULL,'Al Imran'),
(4,176,494,'النساء','Medinan',92,NULL,'An-Nisa'),
(5,120,670,'المائدة','Medinan',112,NULL,'Al-Maida'),
(6,165,790,'الأنعام','Meccan',55,NULL,'Al-Anam'),
(7,206,955,'الأعراف','Meccan',39,NULL,'Al-Araf'),
(8,75,1161,'الأنفال','Medinan',88,NULL,'Al-Anfal'),
(9,129,1236,'التوبة','Medinan',113,NULL,'At-Tawba'),
(10,109,1365,'يونس','Meccan',51,NULL,'Yunus'),
(11,123,1474,'هود','Meccan',52,NULL,'Hud'),
(12,111,1597,'يوسف','Meccan',53,NULL,'Yusuf'),
(13,43,1708,'الرعد','Medinan',96,NULL,'Ar-Rad'),
(14,52,1751,'إبراهيم','Meccan',72,NULL,'Ibrahim'),
(15,99,1803,'الحجر','Meccan',54,NULL,'Al-Hijr'),
(16,128,1902,'النحل','Meccan',70,NULL,'An-Nahl'),
(17,111,2030,'الإسراء','Meccan',50,NULL,'Al-Isra'),
(18,110,2141,'الكهف','Meccan',69,NULL,'Al-Kahf'),
(19,98,2251,'مريم','Meccan',44,NULL,'Maryam'),
(20,135,2349,'طه','Meccan',45,NULL,'Ta-Ha'),
(21,112,2484,'الأنبياء','Meccan',73,NULL,'Al-Anbiya'),
(22,78,2596,'الحج','Medinan',103,NULL,'Al-Hajj'),
(23,118,2674,'المؤمنون','Meccan',74,NULL,'Al-Muminun'),
(24,64,2792,'النور','Medinan',102,NULL,'An-Nur'),
(25,77,2856,'الفرقان','Meccan',42,NULL,'Al-Furqan'),
(26,227,2933,'الشعراء','Meccan',47,NULL,'Ash-Shuara'),
(27,93,3160,'النمل','Meccan',48,NULL,'An-Naml'),
(28,88,3253,'القصص','Meccan',49,NULL,'Al-Qasas'),
(29,69,3341,'العنكبوت','Meccan',85,NULL,'Al-Ankabut'),
(30,60,3410,'الروم','Meccan',84,NULL,'Ar-Rum'),
(31,34,3470,'لقمان','Meccan',57,NULL,'Luqman'),
(32,30,3504,'السجدة','Meccan',75,NULL,'As-Sajda'),
(33,73,3534,'الأحزاب','Medinan',90,NULL,'Al-Ahzab'),
(34,54,3607,'سبأ','Meccan',58,NULL,'Saba'),
(35,45,3661,'فاطر','Meccan',43,NULL,'Fatir'),
(36,83,3706,'يس','Meccan',41,NULL,'Ya-Sin'),
(37,182,3789,'الصافات','Meccan',56,NULL,'As-Saffat'),
(38,88,3971,'ص','Meccan',38,NULL,'Sad'),
(39,75,4059,'الزمر','Meccan',59,NULL,'Az-Zumar'),
(40,85,4134,'غافر','Meccan',60,NULL,'Ghafir'),
(41,54,4219,'فصلت','Meccan',61,NULL,'Fussilat'),
(42,53,4273,'الشورى','Meccan',62,NULL,'Ash-Shura'),
(43,89,4326,'الزخرف','Meccan',63,NULL,'Az-Zukhruf'),
(44,59,4415,'الدخان','Meccan',64,NULL,'Ad-Dukhan'),
(45,37,4474,'الجاثية','Meccan',65,NULL,'Al-Jathiya'),
(46,35,4511,'الأحقاف','Meccan',66,NULL,'Al-Ahqaf'),
(47,38,4546,'محمد','Medinan',95,NULL,'Muhammad'),
(48,29,4584,'الفتح','Medinan',111,NULL,'Al-Fath'),
(49,18,4613,'الحجرات','Medinan',106,NULL,'Al-Hujurat'),
(50,45,4631,'ق','Meccan',34,NULL,'Qaf'),
(51,60,4676,'الذاريات','Meccan',67,NULL,'Adh-Dhariyat'),
(52,49,4736,'الطور','Meccan',76,NULL,'At-Tur'),
(53,62,4785,'النجم','Meccan',23,NULL,'An-Najm'),
(54,55,4847,'القمر','Meccan',37,NULL,'Al-Qamar'),
(55,78,4902,'الرحمن','Medinan',97,NULL,'Ar-Rahman'),
(56,96,4980,'الواقعة','Meccan',46,NULL,'Al-Waqia'),
(57,29,5076,'الحديد','Medinan',94,NULL,'Al-Hadid'),
(58,22,5105,'المجادلة','Medinan',105,NULL,'Al-Mujadila'),
(59,24,5127,'الحشر','Medinan',101,NULL,'Al-Hashr'),
(60,13,5151,'الممتحنة','Medinan',91,NULL,'Al-Mumtahana'),
(61,14,5164,'الصف','Medinan',109,NULL,'As-Saff'),
(62,11,5178,'الجمعة','Medinan',110,NULL,'Al-Jumua'),
(63,11,5189,'المنافقون','Medinan',104,NULL,'Al-Munafiqun'),
(64,18,5200,'التغابن','Medinan',108,NULL,'At-Taghabun'),
(65,12,5218,'الطلاق','Medinan',99,NULL,'At-Talaq'),
(66,12,5230,'التحريم','Medinan',107,NULL,'At-Tahrim'),
(67,30,5242,'الملك','Meccan',77,NULL,'Al-Mulk'),
(68,52,5272,'القلم','Meccan',2,NULL,'Al-Qalam'),
(69,52,5324,'الحاقة','Meccan',78,NULL,'Al-Haqqa'),
(70,44,5376,'المعارج','Meccan',79,NULL,'Al-Maarij'),
(71,28,5420,'نوح','Meccan',71,NULL,'Nuh'),
(72,28,5448,'الجن','Meccan',40,NULL,'Al-Jinn'),
(73,20,5476,'المزمل','Meccan',3,NULL,'Al-Muzzammil'),
(74,56,5496,'المدثر','Meccan',4,NULL,'Al-Muddaththir'),
(75,40,5552,'القيامة','Meccan',31,NULL,'Al-Qiyama'),
(76,31,5592,'الإنسان','Medinan',98,NULL,'Al-Insan'),
(77,50,5623,'المرسلات','Meccan',33,NULL,'Al-Mursalat'),
(78,40,5673,'النبأ','Meccan',80,NULL,'An-Naba'),
(79,46,5713,'النازعات','Meccan',81,NULL,'An-Naziat'),
(80,42,5759,'عبس','Meccan',24,NULL,'Abasa'),
(81,29,5801,'التكوير','Meccan',7,NULL,'At-Takwir'),
(82,19,5830,'الانفطار','Meccan',82,NULL,'Al-Infitar'),
(83,36,5849,'المطففين','Meccan',86,NULL,'Al-Mutaffifin'),
(84,25,5885,'الانشقاق','Meccan',83,NULL,'Al-Inshiqaq'),
(85,22,5910,'البروج','Meccan',27,NULL,'Al-Buruj'),
(86,17,5932,'الطارق','Meccan',36,NULL,'At-Tariq'),
(87,19,5949,'الأعلى','Meccan',8,NULL,'Al-Ala'),
(88,26,5968,'الغاشية','Meccan',68,NULL,'Al-Ghashiya'),
(89,30,5994,'الفجر','Meccan',10,NULL,'Al-Fajr'),
(90,20,6024,'البلد','Meccan',35,NULL,'Al-Balad'),
(91,15,6044,'الشمس','Meccan',26,NULL,'Ash-Shams'),
(92,21,6059,'الليل','Meccan',9,NULL,'Al-Layl'),
(93,11,6080,'الضحى','Meccan',11,NULL,'Ad-Duha'),
(94,8,6091,'الشرح','Meccan',12,NULL,'Ash-Sharh'),
(95,8,6099,'التين','Meccan',28,NULL,'At-Tin'),
(96,19,6107,'العلق','Meccan',1,NULL,'Al-Alaq'),
(97,5,6126,'القدر','Meccan',25,NULL,'Al-Qadr'),
(98,8,6131,'البينة','Medinan',100,NULL,'Al-Bayyina'),
(99,8,6139,'الزلزلة','Medinan',93,NULL,'Az-Zalzala'),
(100,11,6147,'العاديات','Meccan',14,NULL,'Al-Adiyat'),
(101,11,6158,'القارعة','Meccan',30,NULL,'Al-Qaria'),
(102,8,6169,'التكاثر','Meccan',16,NULL,'At-Takathur'),
(103,3,6177,'العصر','Meccan',13,NULL,'Al-Asr'),
(104,9,6180,'الهمزة','Meccan',32,NULL,'Al-Humaza'),
(105,5,6189,'الفيل','Meccan',19,NULL,'Al-Fil'),
(106,4,6194,'قريش','Meccan',29,NULL,'Quraysh'),
(107,7,6198,'الماعون','Meccan',17,NULL,'Al-Maun'),
(108,3,6205,'الكوثر','Meccan',15,NULL,'Al-Kawthar'),
(109,6,6208,'الكافرون','Meccan',18,NULL,'Al-Kafirun'),
(110,3,6214,'النصر','Medinan',114,NULL,'An-Nasr'),
(111,5,6217,'المسد','Meccan',6,NULL,'Al-Masad'),
(112,4,6222,'الإخلاص','Meccan',22,NULL,'Al-Ikhlas'),
(113,5,6226,'الفلق','Meccan',20,NULL,'Al-Falaq'),
(114,6,6231,'الناس','Meccan',21,NULL,'An-Nas');
CREATE TABLE verses (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER);
INSERT INTO verses WITH RECURSIVE n(aya) AS (SELECT 1 UNION ALL SELECT aya + 1 FROM n WHERE aya < 286)
SELECT first_aya_id + aya - 1, sura, aya FROM chapters JOIN n ON aya <= ayas_count WHERE sura IN (1, 112, 113, 114);
CREATE TABLE QURAN_UTHMANI (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO QURAN_UTHMANI SELECT id, sura, aya, 'نص الآية ' || sura || ':' || aya FROM verses;
CREATE TABLE QURAN_SIMPLE (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO QURAN_SIMPLE SELECT id, sura, aya, 'نص الآية ' || sura || ':' || aya FROM verses;
CREATE TABLE QURAN_SIMPLE_CLEAN (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO QURAN_SIMPLE_CLEAN SELECT id, sura, aya, 'نص الآية ' || sura || ':' || aya FROM verses;
CREATE TABLE QURAN_EN_TRANSLITERATION (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO QURAN_EN_TRANSLITERATION SELECT id, sura, aya, 'aya text ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_english (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_english SELECT id, sura, aya, 'Translation of verse ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_french (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_french SELECT id, sura, aya, 'Traduction du verset ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_albania (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_albania SELECT id, sura, aya, '[al] ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_german (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_german SELECT id, sura, aya, '[de] ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_bosnia (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_bosnia SELECT id, sura, aya, '[ba] ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_spanish (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_spanish SELECT id, sura, aya, '[es] ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_italian (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_italian SELECT id, sura, aya, '[it] ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_portugues (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_portugues SELECT id, sura, aya, '[pt] ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_polska (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_polska SELECT id, sura, aya, '[pl] ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_russia (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_russia SELECT id, sura, aya, '[ru] ' || sura || ':' || aya FROM verses;
CREATE TABLE quran_turkish (id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT);
INSERT INTO quran_turkish SELECT id, sura, aya, '[tr] ' || sura || ':' || aya FROM verses;
DROP TABLE verses;
