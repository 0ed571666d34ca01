/*
 * Groups integer resource identifiers into nested holder classes, one for each kind of resource,
 * plus a StyleableIds class of attribute-value arrays and the positions into them. Nothing is
 * computed and no setup is needed: every member is a static field with a literal initializer or
 * Java's default zero, so the whole file is shared state that any class can read at any time. No
 * field is final, so the values are ordinary mutable statics, and an assignment made anywhere
 * changes what every later reader sees. StyleableIds ties back to AttrIds: most array entries
 * equal AttrIds values, and each array has its own run of index fields numbering its slots from
 * zero.
 */
package app.resources2;

/**
 * Acts only as an outer namespace and declares no members of its own, so callers write paths such
 * as ResourceIds.ColorIds.colora. Within each nested class every value shares the same upper 16
 * bits, and no two classes share them (0x7F03 for LayoutIds, 0x7F13 for StyleIds), so any value
 * can be traced to exactly one group. Declaration order does not follow those upper bits:
 * StringIds (0x7F08) comes after DrawableIds (0x7F09).
 */
public final class ResourceIds {

    /**
     * Two values, 0x7F030005 and 0x7F030006, one apart in their low half. Because the fields are
     * not final they are not compile-time constants: they cannot serve as switch case labels, they
     * are not inlined at use sites, and each read fetches whatever the field holds at that moment.
     */
    public static final class LayoutIds {
        public static int layouta = 0x7F030005;
        public static int layoutb = 0x7F030006;
    }

    /**
     * 属性 ids
     */
    public static final class AttrIds {
        /**
         * Names run a to z, then A to Z, then a0 onward; the suffix only marks a place in this
         * list and says nothing about the value. Values rise strictly from top to bottom but skip
         * freely, for example from attrb at 0x7F040026 to attrc at 0x7F040054, so the distance
         * between names gives no hint of the distance between values.
         */
        public static int attra = 0x7F040025;
        /**
         * attra and attrb are the first two entries of styleablei, styleableg0, styleableG0,
         * styleableB1 and styleablee2, so index 0 and index 1 of those arrays resolve to these two
         * values.
         */
        public static int attrb = 0x7F040026;
        public static int attrc = 0x7F040054;
        public static int attrd = 0x7F040059;
        public static int attre = 0x7F040067;
        public static int attrf = 0x7F040071;
        public static int attrg = 0x7F040077;
        public static int attrh = 0x7F040078;
        public static int attri = 0x7F04009B;
        public static int attrj = 0x7F040119;
        public static int attrk = 0x7F04013F;
        public static int attrl = 0x7F040186;
        public static int attrm = 0x7F040187;
        public static int attrn = 0x7F040188;
        public static int attro = 0x7F040189;
        public static int attrp = 0x7F04018A;
        public static int attrq = 0x7F04018B;
        /**
         * attrr (0x7F0401A1) sits at slot 5 of styleableF, so styleableF[styleableL] reads this
         * value.
         */
        public static int attrr = 0x7F0401A1;
        /**
         * attrs to attrx (0x7F0401A3 to 0x7F0401A8) are the first six entries of styleablex. The
         * seventh entry, 0x7F0401A9, has no field here, because attrx is followed directly by
         * attry at 0x7F0401AA.
         */
        public static int attrs = 0x7F0401A3;
        public static int attrt = 0x7F0401A4;
        public static int attru = 0x7F0401A5;
        public static int attrv = 0x7F0401A6;
        public static int attrw = 0x7F0401A7;
        public static int attrx = 0x7F0401A8;
        public static int attry = 0x7F0401AA;
        public static int attrz = 0x7F0401AB;
        public static int attrA = 0x7F0401AC;
        public static int attrB = 0x7F0401C0;
        public static int attrC = 0x7F0401C1;
        /**
         * attrD (0x7F0401FA) and attrE (0x7F040206) bracket 0x7F0401FE, which appears in
         * styleablec but has no field in this class.
         */
        public static int attrD = 0x7F0401FA;
        public static int attrE = 0x7F040206;
        public static int attrF = 0x7F0402DA;
        public static int attrG = 0x7F0402DB;
        public static int attrH = 0x7F0402DC;
        public static int attrI = 0x7F0402F0;
        public static int attrJ = 0x7F0402F5;
        /**
         * attrK (0x7F0402F6) is the only entry of styleablea, and it also appears in styleableG0
         * and styleablee2.
         */
        public static int attrK = 0x7F0402F6;
        public static int attrL = 0x7F0402F7;
        public static int attrM = 0x7F0402F8;
        public static int attrN = 0x7F040302;
        public static int attrO = 0x7F040303;
        public static int attrP = 0x7F040304;
        public static int attrQ = 0x7F040305;
        public static int attrR = 0x7F040306;
        public static int attrS = 0x7F04031F;
        public static int attrT = 0x7F040320;
        public static int attrU = 0x7F040321;
        public static int attrV = 0x7F040322;
        public static int attrW = 0x7F040323;
        public static int attrX = 0x7F040324;
        public static int attrY = 0x7F040325;
        public static int attrZ = 0x7F040326;
        public static int attra0 = 0x7F040327;
        public static int attrb0 = 0x7F040329;
        public static int attrc0 = 0x7F040332;
        public static int attrd0 = 0x7F040338;
        public static int attre0 = 0x7F040354;
        public static int attrf0 = 0x7F0403A8;
        public static int attrg0 = 0x7F0403C0;
        public static int attrh0 = 0x7F0403D2;
        public static int attri0 = 0x7F0403D3;
        public static int attrj0 = 0x7F0403D6;
        public static int attrk0 = 0x7F0403D7;
        public static int attrl0 = 0x7F0403D8;
    }

    /**
     * Seventeen values in five runs: 0x23 to 0x24, 0x8B to 0x92, 0xEE to 0xF0, 0xF5 alone, and
     * 0xFE to 0x100. At colorq the low half reaches 0x0100, so comparing only the lowest byte
     * would wrap from 0xFF back to 0x00 there; comparisons need the full int.
     */
    public static final class ColorIds {
        public static int colora = 0x7F060023;
        public static int colorb = 0x7F060024;
        public static int colorc = 0x7F06008B;
        public static int colord = 0x7F06008C;
        public static int colore = 0x7F06008D;
        public static int colorf = 0x7F06008E;
        public static int colorg = 0x7F06008F;
        public static int colorh = 0x7F060090;
        public static int colori = 0x7F060091;
        public static int colorj = 0x7F060092;
        public static int colork = 0x7F0600EE;
        public static int colorl = 0x7F0600EF;
        public static int colorm = 0x7F0600F0;
        public static int colorn = 0x7F0600F5;
        public static int coloro = 0x7F0600FE;
        public static int colorp = 0x7F0600FF;
        public static int colorq = 0x7F060100;
    }

    /**
     * Sixty-three values in four gapless runs: dimena to dimeng (0x326 to 0x32C), dimenh to dimenS
     * (0x360 to 0x385), dimenT to dimenV (0x39A to 0x39C), and dimenW to dimenK0 (0x479 to 0x487).
     * Unlike AttrIds and StringIds, names after dimenZ continue at dimenA0 rather than a lowercase
     * a0, so a neighbour's name cannot be worked out from the pattern of another class.
     */
    public static final class DimenIds {
        public static int dimena = 0x7F070326;
        public static int dimenb = 0x7F070327;
        public static int dimenc = 0x7F070328;
        public static int dimend = 0x7F070329;
        public static int dimene = 0x7F07032A;
        public static int dimenf = 0x7F07032B;
        public static int dimeng = 0x7F07032C;
        public static int dimenh = 0x7F070360;
        public static int dimeni = 0x7F070361;
        public static int dimenj = 0x7F070362;
        public static int dimenk = 0x7F070363;
        public static int dimenl = 0x7F070364;
        public static int dimenm = 0x7F070365;
        public static int dimenn = 0x7F070366;
        public static int dimeno = 0x7F070367;
        public static int dimenp = 0x7F070368;
        public static int dimenq = 0x7F070369;
        public static int dimenr = 0x7F07036A;
        public static int dimens = 0x7F07036B;
        public static int diment = 0x7F07036C;
        public static int dimenu = 0x7F07036D;
        public static int dimenv = 0x7F07036E;
        public static int dimenw = 0x7F07036F;
        public static int dimenx = 0x7F070370;
        public static int dimeny = 0x7F070371;
        public static int dimenz = 0x7F070372;
        public static int dimenA = 0x7F070373;
        public static int dimenB = 0x7F070374;
        public static int dimenC = 0x7F070375;
        public static int dimenD = 0x7F070376;
        public static int dimenE = 0x7F070377;
        public static int dimenF = 0x7F070378;
        public static int dimenG = 0x7F070379;
        public static int dimenH = 0x7F07037A;
        public static int dimenI = 0x7F07037B;
        public static int dimenJ = 0x7F07037C;
        public static int dimenK = 0x7F07037D;
        public static int dimenL = 0x7F07037E;
        public static int dimenM = 0x7F07037F;
        public static int dimenN = 0x7F070380;
        public static int dimenO = 0x7F070381;
        public static int dimenP = 0x7F070382;
        public static int dimenQ = 0x7F070383;
        public static int dimenR = 0x7F070384;
        public static int dimenS = 0x7F070385;
        public static int dimenT = 0x7F07039A;
        public static int dimenU = 0x7F07039B;
        public static int dimenV = 0x7F07039C;
        public static int dimenW = 0x7F070479;
        public static int dimenX = 0x7F07047A;
        public static int dimenY = 0x7F07047B;
        public static int dimenZ = 0x7F07047C;
        public static int dimenA0 = 0x7F07047D;
        public static int dimenB0 = 0x7F07047E;
        public static int dimenC0 = 0x7F07047F;
        public static int dimenD0 = 0x7F070480;
        public static int dimenE0 = 0x7F070481;
        public static int dimenF0 = 0x7F070482;
        public static int dimenG0 = 0x7F070483;
        public static int dimenH0 = 0x7F070484;
        public static int dimenI0 = 0x7F070485;
        public static int dimenJ0 = 0x7F070486;
        public static int dimenK0 = 0x7F070487;
    }

    /**
     * A single value whose low half is zero. Its suffix is uppercase A, unlike the lowercase first
     * names in the other classes.
     */
    public static final class DrawableIds {
        public static int drawableA = 0x7F090000;
    }

    /**
     * Ninety-one values rising strictly. stringa through stringA0 fill 0x1C9 to 0x217 with no
     * gaps, which is 79 values: 26 lowercase, 26 uppercase, 26 with suffix 0, and A0.
     */
    public static final class StringIds {
        public static int stringa = 0x7F0801C9;
        public static int stringb = 0x7F0801CA;
        public static int stringc = 0x7F0801CB;
        public static int stringd = 0x7F0801CC;
        public static int stringe = 0x7F0801CD;
        public static int stringf = 0x7F0801CE;
        public static int stringg = 0x7F0801CF;
        public static int stringh = 0x7F0801D0;
        public static int stringi = 0x7F0801D1;
        public static int stringj = 0x7F0801D2;
        public static int stringk = 0x7F0801D3;
        public static int stringl = 0x7F0801D4;
        public static int stringm = 0x7F0801D5;
        public static int stringn = 0x7F0801D6;
        public static int stringo = 0x7F0801D7;
        public static int stringp = 0x7F0801D8;
        public static int stringq = 0x7F0801D9;
        public static int stringr = 0x7F0801DA;
        public static int strings = 0x7F0801DB;
        public static int stringt = 0x7F0801DC;
        public static int stringu = 0x7F0801DD;
        public static int stringv = 0x7F0801DE;
        public static int stringw = 0x7F0801DF;
        public static int stringx = 0x7F0801E0;
        public static int stringy = 0x7F0801E1;
        public static int stringz = 0x7F0801E2;
        public static int stringA = 0x7F0801E3;
        public static int stringB = 0x7F0801E4;
        public static int stringC = 0x7F0801E5;
        public static int stringD = 0x7F0801E6;
        public static int stringE = 0x7F0801E7;
        public static int stringF = 0x7F0801E8;
        public static int stringG = 0x7F0801E9;
        public static int stringH = 0x7F0801EA;
        public static int stringI = 0x7F0801EB;
        public static int stringJ = 0x7F0801EC;
        public static int stringK = 0x7F0801ED;
        public static int stringL = 0x7F0801EE;
        public static int stringM = 0x7F0801EF;
        public static int stringN = 0x7F0801F0;
        public static int stringO = 0x7F0801F1;
        public static int stringP = 0x7F0801F2;
        public static int stringQ = 0x7F0801F3;
        public static int stringR = 0x7F0801F4;
        public static int stringS = 0x7F0801F5;
        public static int stringT = 0x7F0801F6;
        public static int stringU = 0x7F0801F7;
        public static int stringV = 0x7F0801F8;
        public static int stringW = 0x7F0801F9;
        public static int stringX = 0x7F0801FA;
        public static int stringY = 0x7F0801FB;
        public static int stringZ = 0x7F0801FC;
        public static int stringa0 = 0x7F0801FD;
        public static int stringb0 = 0x7F0801FE;
        public static int stringc0 = 0x7F0801FF;
        public static int stringd0 = 0x7F080200;
        public static int stringe0 = 0x7F080201;
        public static int stringf0 = 0x7F080202;
        public static int stringg0 = 0x7F080203;
        public static int stringh0 = 0x7F080204;
        public static int stringi0 = 0x7F080205;
        public static int stringj0 = 0x7F080206;
        public static int stringk0 = 0x7F080207;
        public static int stringl0 = 0x7F080208;
        public static int stringm0 = 0x7F080209;
        public static int stringn0 = 0x7F08020A;
        public static int stringo0 = 0x7F08020B;
        public static int stringp0 = 0x7F08020C;
        public static int stringq0 = 0x7F08020D;
        public static int stringr0 = 0x7F08020E;
        public static int strings0 = 0x7F08020F;
        public static int stringt0 = 0x7F080210;
        public static int stringu0 = 0x7F080211;
        public static int stringv0 = 0x7F080212;
        public static int stringw0 = 0x7F080213;
        public static int stringx0 = 0x7F080214;
        public static int stringy0 = 0x7F080215;
        public static int stringz0 = 0x7F080216;
        public static int stringA0 = 0x7F080217;
        /**
         * stringB0 opens a second gapless run at 0x7F080383 after stringA0 closes the first at
         * 0x7F080217. The twelve values stringB0 to stringM0 go up by one each.
         */
        public static int stringB0 = 0x7F080383;
        public static int stringC0 = 0x7F080384;
        public static int stringD0 = 0x7F080385;
        public static int stringE0 = 0x7F080386;
        public static int stringF0 = 0x7F080387;
        public static int stringG0 = 0x7F080388;
        public static int stringH0 = 0x7F080389;
        public static int stringI0 = 0x7F08038A;
        public static int stringJ0 = 0x7F08038B;
        public static int stringK0 = 0x7F08038C;
        public static int stringL0 = 0x7F08038D;
        public static int stringM0 = 0x7F08038E;
    }

    /**
     * 138 values rising strictly. anima to animG fill 0x0F to 0x2F with no gaps (33 values), and
     * animW to animS0 fill 0x110 to 0x140 (49 values); the values in between and after these runs
     * are scattered. Names pass through three suffix tiers, none, 0 and 1, each running lowercase
     * then uppercase, so a name's position in the list is not its offset from anima.
     */
    public static final class AnimIds {
        public static int anima = 0x7F0A000F;
        public static int animb = 0x7F0A0010;
        public static int animc = 0x7F0A0011;
        public static int animd = 0x7F0A0012;
        public static int anime = 0x7F0A0013;
        public static int animf = 0x7F0A0014;
        public static int animg = 0x7F0A0015;
        public static int animh = 0x7F0A0016;
        public static int animi = 0x7F0A0017;
        public static int animj = 0x7F0A0018;
        public static int animk = 0x7F0A0019;
        public static int animl = 0x7F0A001A;
        public static int animm = 0x7F0A001B;
        public static int animn = 0x7F0A001C;
        public static int animo = 0x7F0A001D;
        public static int animp = 0x7F0A001E;
        public static int animq = 0x7F0A001F;
        public static int animr = 0x7F0A0020;
        public static int anims = 0x7F0A0021;
        public static int animt = 0x7F0A0022;
        public static int animu = 0x7F0A0023;
        public static int animv = 0x7F0A0024;
        public static int animw = 0x7F0A0025;
        public static int animx = 0x7F0A0026;
        public static int animy = 0x7F0A0027;
        public static int animz = 0x7F0A0028;
        public static int animA = 0x7F0A0029;
        public static int animB = 0x7F0A002A;
        public static int animC = 0x7F0A002B;
        public static int animD = 0x7F0A002C;
        public static int animE = 0x7F0A002D;
        public static int animF = 0x7F0A002E;
        public static int animG = 0x7F0A002F;
        public static int animH = 0x7F0A0031;
        public static int animI = 0x7F0A0039;
        public static int animJ = 0x7F0A003B;
        public static int animK = 0x7F0A003C;
        public static int animL = 0x7F0A0044;
        public static int animM = 0x7F0A0045;
        /**
         * From animN onward the gaps between neighbours widen, for example 0x45 to 0x83 between
         * animM and animN, so the value of a neighbour cannot be found by adding one.
         */
        public static int animN = 0x7F0A0083;
        public static int animO = 0x7F0A009F;
        public static int animP = 0x7F0A00B2;
        public static int animQ = 0x7F0A00B3;
        public static int animR = 0x7F0A00BE;
        public static int animS = 0x7F0A00C3;
        public static int animT = 0x7F0A00CF;
        public static int animU = 0x7F0A00F1;
        public static int animV = 0x7F0A010B;
        public static int animW = 0x7F0A0110;
        public static int animX = 0x7F0A0111;
        public static int animY = 0x7F0A0112;
        public static int animZ = 0x7F0A0113;
        public static int anima0 = 0x7F0A0114;
        public static int animb0 = 0x7F0A0115;
        public static int animc0 = 0x7F0A0116;
        public static int animd0 = 0x7F0A0117;
        public static int anime0 = 0x7F0A0118;
        public static int animf0 = 0x7F0A0119;
        public static int animg0 = 0x7F0A011A;
        public static int animh0 = 0x7F0A011B;
        public static int animi0 = 0x7F0A011C;
        public static int animj0 = 0x7F0A011D;
        public static int animk0 = 0x7F0A011E;
        public static int animl0 = 0x7F0A011F;
        public static int animm0 = 0x7F0A0120;
        public static int animn0 = 0x7F0A0121;
        public static int animo0 = 0x7F0A0122;
        public static int animp0 = 0x7F0A0123;
        public static int animq0 = 0x7F0A0124;
        public static int animr0 = 0x7F0A0125;
        public static int anims0 = 0x7F0A0126;
        public static int animt0 = 0x7F0A0127;
        public static int animu0 = 0x7F0A0128;
        public static int animv0 = 0x7F0A0129;
        public static int animw0 = 0x7F0A012A;
        public static int animx0 = 0x7F0A012B;
        public static int animy0 = 0x7F0A012C;
        public static int animz0 = 0x7F0A012D;
        public static int animA0 = 0x7F0A012E;
        public static int animB0 = 0x7F0A012F;
        public static int animC0 = 0x7F0A0130;
        public static int animD0 = 0x7F0A0131;
        public static int animE0 = 0x7F0A0132;
        public static int animF0 = 0x7F0A0133;
        public static int animG0 = 0x7F0A0134;
        public static int animH0 = 0x7F0A0135;
        public static int animI0 = 0x7F0A0136;
        public static int animJ0 = 0x7F0A0137;
        public static int animK0 = 0x7F0A0138;
        public static int animL0 = 0x7F0A0139;
        public static int animM0 = 0x7F0A013A;
        public static int animN0 = 0x7F0A013B;
        public static int animO0 = 0x7F0A013C;
        public static int animP0 = 0x7F0A013D;
        public static int animQ0 = 0x7F0A013E;
        public static int animR0 = 0x7F0A013F;
        public static int animS0 = 0x7F0A0140;
        public static int animT0 = 0x7F0A0145;
        public static int animU0 = 0x7F0A0149;
        public static int animV0 = 0x7F0A014C;
        public static int animW0 = 0x7F0A014D;
        public static int animX0 = 0x7F0A0150;
        public static int animY0 = 0x7F0A017B;
        public static int animZ0 = 0x7F0A017C;
        public static int anima1 = 0x7F0A0188;
        public static int animb1 = 0x7F0A018D;
        public static int animc1 = 0x7F0A018E;
        public static int animd1 = 0x7F0A019E;
        public static int anime1 = 0x7F0A019F;
        public static int animf1 = 0x7F0A01C8;
        public static int animg1 = 0x7F0A01C9;
        public static int animh1 = 0x7F0A01FE;
        public static int animi1 = 0x7F0A0201;
        public static int animj1 = 0x7F0A0202;
        public static int animk1 = 0x7F0A0203;
        public static int animl1 = 0x7F0A0204;
        public static int animm1 = 0x7F0A0205;
        public static int animn1 = 0x7F0A0244;
        public static int animo1 = 0x7F0A0245;
        public static int animp1 = 0x7F0A0278;
        public static int animq1 = 0x7F0A0289;
        public static int animr1 = 0x7F0A0295;
        public static int anims1 = 0x7F0A029B;
        public static int animt1 = 0x7F0A029C;
        public static int animu1 = 0x7F0A029D;
        public static int animv1 = 0x7F0A029E;
        public static int animw1 = 0x7F0A02A2;
        public static int animx1 = 0x7F0A02A4;
        public static int animy1 = 0x7F0A02A5;
        public static int animz1 = 0x7F0A02A6;
        public static int animA1 = 0x7F0A02AC;
        public static int animB1 = 0x7F0A02AD;
        public static int animC1 = 0x7F0A02CD;
        public static int animD1 = 0x7F0A02CE;
        public static int animE1 = 0x7F0A02D0;
        public static int animF1 = 0x7F0A02ED;
        public static int animG1 = 0x7F0A02F9;
        public static int animH1 = 0x7F0A0306;
    }

    /**
     * Four scattered values, 0x06, 0x0A, 0x0B and 0x19, in their low half.
     */
    public static final class IntegerIds {
        public static int integera = 0x7F0B0006;
        public static int integerb = 0x7F0B000A;
        public static int integerc = 0x7F0B000B;
        public static int integerd = 0x7F0B0019;
    }

    /**
     * Twenty-seven values: viewLayouta at 0x49, viewLayoutb to viewLayoutl gapless at 0x5B to
     * 0x65, and viewLayoutm to viewLayoutA gapless at 0xAF to 0xBD. Their upper half, 0x7F0D,
     * differs from the 0x7F03 of LayoutIds, so values in the two layout-named classes can never be
     * equal.
     */
    public static final class ViewLayoutIds {
        public static int viewLayouta = 0x7F0D0049;
        public static int viewLayoutb = 0x7F0D005B;
        public static int viewLayoutc = 0x7F0D005C;
        public static int viewLayoutd = 0x7F0D005D;
        public static int viewLayoute = 0x7F0D005E;
        public static int viewLayoutf = 0x7F0D005F;
        public static int viewLayoutg = 0x7F0D0060;
        public static int viewLayouth = 0x7F0D0061;
        public static int viewLayouti = 0x7F0D0062;
        public static int viewLayoutj = 0x7F0D0063;
        public static int viewLayoutk = 0x7F0D0064;
        public static int viewLayoutl = 0x7F0D0065;
        public static int viewLayoutm = 0x7F0D00AF;
        public static int viewLayoutn = 0x7F0D00B0;
        public static int viewLayouto = 0x7F0D00B1;
        public static int viewLayoutp = 0x7F0D00B2;
        public static int viewLayoutq = 0x7F0D00B3;
        public static int viewLayoutr = 0x7F0D00B4;
        public static int viewLayouts = 0x7F0D00B5;
        public static int viewLayoutt = 0x7F0D00B6;
        public static int viewLayoutu = 0x7F0D00B7;
        public static int viewLayoutv = 0x7F0D00B8;
        public static int viewLayoutw = 0x7F0D00B9;
        public static int viewLayoutx = 0x7F0D00BA;
        public static int viewLayouty = 0x7F0D00BB;
        public static int viewLayoutz = 0x7F0D00BC;
        public static int viewLayoutA = 0x7F0D00BD;
    }

    /**
     * Two values one apart, 0x7F100002 and 0x7F100003.
     */
    public static final class PluralsIds {
        public static int pluralsa = 0x7F100002;
        public static int pluralsb = 0x7F100003;
    }

    /**
     * texta to textY fill 0x86 to 0xB8 with no gaps, which is 51 values, each one above the
     * previous.
     */
    public static final class TextIds {
        public static int texta = 0x7F120086;
        public static int textb = 0x7F120087;
        public static int textc = 0x7F120088;
        public static int textd = 0x7F120089;
        public static int texte = 0x7F12008A;
        public static int textf = 0x7F12008B;
        public static int textg = 0x7F12008C;
        public static int texth = 0x7F12008D;
        public static int texti = 0x7F12008E;
        public static int textj = 0x7F12008F;
        public static int textk = 0x7F120090;
        public static int textl = 0x7F120091;
        public static int textm = 0x7F120092;
        public static int textn = 0x7F120093;
        public static int texto = 0x7F120094;
        public static int textp = 0x7F120095;
        public static int textq = 0x7F120096;
        public static int textr = 0x7F120097;
        public static int texts = 0x7F120098;
        public static int textt = 0x7F120099;
        public static int textu = 0x7F12009A;
        public static int textv = 0x7F12009B;
        public static int textw = 0x7F12009C;
        public static int textx = 0x7F12009D;
        public static int texty = 0x7F12009E;
        public static int textz = 0x7F12009F;
        public static int textA = 0x7F1200A0;
        public static int textB = 0x7F1200A1;
        public static int textC = 0x7F1200A2;
        public static int textD = 0x7F1200A3;
        public static int textE = 0x7F1200A4;
        public static int textF = 0x7F1200A5;
        public static int textG = 0x7F1200A6;
        public static int textH = 0x7F1200A7;
        public static int textI = 0x7F1200A8;
        public static int textJ = 0x7F1200A9;
        public static int textK = 0x7F1200AA;
        public static int textL = 0x7F1200AB;
        public static int textM = 0x7F1200AC;
        public static int textN = 0x7F1200AD;
        public static int textO = 0x7F1200AE;
        public static int textP = 0x7F1200AF;
        public static int textQ = 0x7F1200B0;
        public static int textR = 0x7F1200B1;
        public static int textS = 0x7F1200B2;
        public static int textT = 0x7F1200B3;
        public static int textU = 0x7F1200B4;
        public static int textV = 0x7F1200B5;
        public static int textW = 0x7F1200B6;
        public static int textX = 0x7F1200B7;
        public static int textY = 0x7F1200B8;
        /**
         * textZ stands alone at 0x7F120120, well past the end of the run that stops at textY's
         * 0x7F1200B8.
         */
        public static int textZ = 0x7F120120;
    }

    /**
     * Forty-five values. The first thirty-three cover 0x10B to 0x12B with no gaps, the next ten
     * cover 0x1A7 to 0x1B0, and styleR and styleS end at 0x298 and 0x299.
     */
    public static final class StyleIds {
        public static int stylea = 0x7F13010B;
        public static int styleb = 0x7F13010C;
        public static int stylec = 0x7F13010D;
        public static int styled = 0x7F13010E;
        public static int stylee = 0x7F13010F;
        public static int stylef = 0x7F130110;
        public static int styleg = 0x7F130111;
        public static int styleh = 0x7F130112;
        public static int stylei = 0x7F130113;
        public static int stylej = 0x7F130114;
        /**
         * stylek breaks the rising order of this class. It holds 0x126, between styleB (0x125) and
         * styleC (0x127), while stylej (0x114) is followed directly by stylel (0x115), so here the
         * order of the fields is not the order of their values.
         */
        public static int stylek = 0x7F130126;
        public static int stylel = 0x7F130115;
        public static int stylem = 0x7F130116;
        public static int stylen = 0x7F130117;
        public static int styleo = 0x7F130118;
        public static int stylep = 0x7F130119;
        public static int styleq = 0x7F13011A;
        public static int styler = 0x7F13011B;
        public static int styles = 0x7F13011C;
        public static int stylet = 0x7F13011D;
        public static int styleu = 0x7F13011E;
        public static int stylev = 0x7F13011F;
        public static int stylew = 0x7F130120;
        public static int stylex = 0x7F130121;
        public static int styley = 0x7F130122;
        public static int stylez = 0x7F130123;
        public static int styleA = 0x7F130124;
        public static int styleB = 0x7F130125;
        public static int styleC = 0x7F130127;
        public static int styleD = 0x7F130128;
        public static int styleE = 0x7F130129;
        public static int styleF = 0x7F13012A;
        public static int styleG = 0x7F13012B;
        public static int styleH = 0x7F1301A7;
        public static int styleI = 0x7F1301A8;
        public static int styleJ = 0x7F1301A9;
        public static int styleK = 0x7F1301AA;
        public static int styleL = 0x7F1301AB;
        public static int styleM = 0x7F1301AC;
        public static int styleN = 0x7F1301AD;
        public static int styleO = 0x7F1301AE;
        public static int styleP = 0x7F1301AF;
        public static int styleQ = 0x7F1301B0;
        public static int styleR = 0x7F130298;
        public static int styleS = 0x7F130299;
    }

    /**
     * Attribute arrays and the indexes into them.
     */
    public static final class StyleableIds {
        /**
         * Index fields with no initializer take Java's default int value 0, and each one starts a
         * run numbering the slots of one array. The arrays, declared at the bottom, take alternate
         * names in the same sequence: styleablea comes first, and its single slot is styleableb.
         */
        public static int styleableb;
        /**
         * styleabled to styleableh number 0 to 4, matching the five slots of styleablec. For
         * example, styleablec[styleablee] is styleablec[1], which is 0x0101031F.
         */
        public static int styleabled;
        public static int styleablee = 1;
        public static int styleablef = 2;
        public static int styleableg = 3;
        public static int styleableh = 4;
        /**
         * styleablej to styleablew run from 0 to 13, matching the 14 entries of styleablei.
         * styleablei[styleablew] is its last entry, 0x7F0403D3, the same value as AttrIds.attri0.
         */
        public static int styleablej;
        public static int styleablek = 1;
        public static int styleablel = 2;
        public static int styleablem = 3;
        public static int styleablen = 4;
        public static int styleableo = 5;
        public static int styleablep = 6;
        public static int styleableq = 7;
        public static int styleabler = 8;
        public static int styleables = 9;
        public static int styleablet = 10;
        public static int styleableu = 11;
        public static int styleablev = 12;
        public static int styleablew = 13;
        /**
         * styleabley to styleableE run from 0 to 6 across the seven entries of styleablex.
         * styleablex[styleableD] is slot 5, 0x7F0401A8, which equals AttrIds.attrx.
         */
        public static int styleabley;
        public static int styleablez = 1;
        public static int styleableA = 2;
        public static int styleableB = 3;
        public static int styleableC = 4;
        public static int styleableD = 5;
        public static int styleableE = 6;
        /**
         * styleableG to styleableP run from 0 to 9 across the ten entries of styleableF.
         * styleableF[styleableL] is slot 5, 0x7F0401A1 (AttrIds.attrr), the first entry after five
         * 0x0101 values.
         */
        public static int styleableG;
        public static int styleableH = 1;
        public static int styleableI = 2;
        public static int styleableJ = 3;
        public static int styleableK = 4;
        public static int styleableL = 5;
        public static int styleableM = 6;
        public static int styleableN = 7;
        public static int styleableO = 8;
        public static int styleableP = 9;
        /**
         * styleableR to styleablec0 run from 0 to 11 across the twelve entries of styleableQ.
         * styleableQ[styleablec0] is the last entry, 0x01010513.
         */
        public static int styleableR;
        public static int styleableS = 1;
        public static int styleableT = 2;
        public static int styleableU = 3;
        public static int styleableV = 4;
        public static int styleableW = 5;
        public static int styleableX = 6;
        public static int styleableY = 7;
        public static int styleableZ = 8;
        public static int styleablea0 = 9;
        public static int styleableb0 = 10;
        public static int styleablec0 = 11;
        /**
         * styleablee0 and styleablef0, 0 and 1, index the two entries of styleabled0, so
         * styleabled0[styleablef0] is 0x01010514.
         */
        public static int styleablee0;
        public static int styleablef0 = 1;
        /**
         * styleableh0 to styleableF0 run from 0 to 24 across the 25 entries of styleableg0.
         * styleableg0[styleableh0] is 0x7F040025 (AttrIds.attra), and styleableg0[styleableF0] is
         * 0x7F0403D3.
         */
        public static int styleableh0;
        public static int styleablei0 = 1;
        public static int styleablej0 = 2;
        public static int styleablek0 = 3;
        public static int styleablel0 = 4;
        public static int styleablem0 = 5;
        public static int styleablen0 = 6;
        public static int styleableo0 = 7;
        public static int styleablep0 = 8;
        public static int styleableq0 = 9;
        public static int styleabler0 = 10;
        public static int styleables0 = 11;
        public static int styleablet0 = 12;
        public static int styleableu0 = 13;
        public static int styleablev0 = 14;
        public static int styleablew0 = 15;
        public static int styleablex0 = 16;
        public static int styleabley0 = 17;
        public static int styleablez0 = 18;
        public static int styleableA0 = 19;
        public static int styleableB0 = 20;
        public static int styleableC0 = 21;
        public static int styleableD0 = 22;
        public static int styleableE0 = 23;
        public static int styleableF0 = 24;
        /**
         * styleableH0 to styleablen1 run from 0 to 32 across the 33 entries of styleableG0. The
         * names cross from the 0 tier to the 1 tier between styleableZ0 (18) and styleablea1 (19),
         * so an index cannot be read off its name. styleableG0[styleablen1] is 0x7F0403D8,
         * AttrIds.attrl0.
         */
        public static int styleableH0;
        public static int styleableI0 = 1;
        public static int styleableJ0 = 2;
        public static int styleableK0 = 3;
        public static int styleableL0 = 4;
        public static int styleableM0 = 5;
        public static int styleableN0 = 6;
        public static int styleableO0 = 7;
        public static int styleableP0 = 8;
        public static int styleableQ0 = 9;
        public static int styleableR0 = 10;
        public static int styleableS0 = 11;
        public static int styleableT0 = 12;
        public static int styleableU0 = 13;
        public static int styleableV0 = 14;
        public static int styleableW0 = 15;
        public static int styleableX0 = 16;
        public static int styleableY0 = 17;
        public static int styleableZ0 = 18;
        public static int styleablea1 = 19;
        public static int styleableb1 = 20;
        public static int styleablec1 = 21;
        public static int styleabled1 = 22;
        public static int styleablee1 = 23;
        public static int styleablef1 = 24;
        public static int styleableg1 = 25;
        public static int styleableh1 = 26;
        public static int styleablei1 = 27;
        public static int styleablej1 = 28;
        public static int styleablek1 = 29;
        public static int styleablel1 = 30;
        public static int styleablem1 = 31;
        public static int styleablen1 = 32;
        /**
         * styleablep1 to styleableA1 run from 0 to 11 across the twelve entries of styleableo1.
         * styleableo1[styleableA1] is 0x7F040338, AttrIds.attrd0.
         */
        public static int styleablep1;
        public static int styleableq1 = 1;
        public static int styleabler1 = 2;
        public static int styleables1 = 3;
        public static int styleablet1 = 4;
        public static int styleableu1 = 5;
        public static int styleablev1 = 6;
        public static int styleablew1 = 7;
        public static int styleablex1 = 8;
        public static int styleabley1 = 9;
        public static int styleablez1 = 10;
        public static int styleableA1 = 11;
        /**
         * styleableC1 to styleabled2 run from 0 to 27 across the 28 entries of styleableB1.
         * styleableB1[styleabled2] is 0x7F0403D3, AttrIds.attri0.
         */
        public static int styleableC1;
        public static int styleableD1 = 1;
        public static int styleableE1 = 2;
        public static int styleableF1 = 3;
        public static int styleableG1 = 4;
        public static int styleableH1 = 5;
        public static int styleableI1 = 6;
        public static int styleableJ1 = 7;
        public static int styleableK1 = 8;
        public static int styleableL1 = 9;
        public static int styleableM1 = 10;
        public static int styleableN1 = 11;
        public static int styleableO1 = 12;
        public static int styleableP1 = 13;
        public static int styleableQ1 = 14;
        public static int styleableR1 = 15;
        public static int styleableS1 = 16;
        public static int styleableT1 = 17;
        public static int styleableU1 = 18;
        public static int styleableV1 = 19;
        public static int styleableW1 = 20;
        public static int styleableX1 = 21;
        public static int styleableY1 = 22;
        public static int styleableZ1 = 23;
        public static int styleablea2 = 24;
        public static int styleableb2 = 25;
        public static int styleablec2 = 26;
        public static int styleabled2 = 27;
        /**
         * styleablef2 to styleableP2 run from 0 to 36 across the 37 entries of styleablee2, the
         * longest array here. Because these fields are mutable ints, setting one to 37 or more
         * would make an index into styleablee2 throw ArrayIndexOutOfBoundsException.
         */
        public static int styleablef2;
        public static int styleableg2 = 1;
        public static int styleableh2 = 2;
        public static int styleablei2 = 3;
        public static int styleablej2 = 4;
        public static int styleablek2 = 5;
        public static int styleablel2 = 6;
        public static int styleablem2 = 7;
        public static int styleablen2 = 8;
        public static int styleableo2 = 9;
        public static int styleablep2 = 10;
        public static int styleableq2 = 11;
        public static int styleabler2 = 12;
        public static int styleables2 = 13;
        public static int styleablet2 = 14;
        public static int styleableu2 = 15;
        public static int styleablev2 = 16;
        public static int styleablew2 = 17;
        public static int styleablex2 = 18;
        public static int styleabley2 = 19;
        public static int styleablez2 = 20;
        public static int styleableA2 = 21;
        public static int styleableB2 = 22;
        public static int styleableC2 = 23;
        public static int styleableD2 = 24;
        public static int styleableE2 = 25;
        public static int styleableF2 = 26;
        public static int styleableG2 = 27;
        public static int styleableH2 = 28;
        public static int styleableI2 = 29;
        public static int styleableJ2 = 30;
        public static int styleableK2 = 31;
        public static int styleableL2 = 32;
        public static int styleableM2 = 33;
        public static int styleableN2 = 34;
        public static int styleableO2 = 35;
        public static int styleableP2 = 36;
        /**
         * Both the field and its elements can be rewritten. Every reader shares the one array
         * object, so a write such as styleablea[0] = x changes the value for all of them.
         */
        public static int[] styleablea = {0x7F0402F6};
        /**
         * Entries rise numerically, with the 0x0101 values before the 0x7F04 ones, and every array
         * here keeps that order. Reordering an array would therefore also mean renumbering its
         * index fields. 0x7F040054 equals AttrIds.attrc, while 0x7F0401FE has no AttrIds field.
         */
        public static int[] styleablec = {0x010101A5, 0x0101031F, 0x01010647, 0x7F040054, 0x7F0401FE};
        /**
         * All 14 entries equal AttrIds values: attra, attrb, attrg, attrh, attri, attrF, attrG,
         * attrN to attrR, attrg0 and attri0. They are written as literals rather than read from
         * those fields, so assigning to an AttrIds field leaves this array unchanged.
         */
        public static int[] styleablei = {0x7F040025, 0x7F040026, 0x7F040077, 0x7F040078, 0x7F04009B, 0x7F0402DA,
                0x7F0402DB, 0x7F040302, 0x7F040303, 0x7F040304, 0x7F040305, 0x7F040306, 0x7F0403C0, 0x7F0403D3};
        /**
         * The first six entries are attrs to attrx. The last, 0x7F0401A9, falls between attrx and
         * attry and matches no field.
         */
        public static int[] styleablex = {0x7F0401A3, 0x7F0401A4, 0x7F0401A5, 0x7F0401A6, 0x7F0401A7, 0x7F0401A8,
                0x7F0401A9};
        /**
         * Five 0x0101 values come first, then attrr, attry, attrz, attrA and attrh0.
         */
        public static int[] styleableF = {0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570, 0x7F0401A1,
                0x7F0401AA, 0x7F0401AB, 0x7F0401AC, 0x7F0403D2};
        /**
         * All twelve entries have the upper half 0x0101, so none of them equals a field anywhere
         * in this file.
         */
        public static int[] styleableQ = {0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2, 0x010101A3, 0x010101A4,
                0x01010201, 0x0101020B, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
        /**
         * Its first entry, 0x010101A5, is also the first entry of styleablec. In both arrays it
         * sits at index 0, but shared values often sit at different indexes in different arrays,
         * so an index only has meaning together with its own array.
         */
        public static int[] styleabled0 = {0x010101A5, 0x01010514};
        /**
         * Every entry here also appears in styleableB1, which adds three more: 0x7F040059,
         * 0x7F040325 and 0x7F040327. Those additions shift positions, so 0x7F040077 is slot 2 here
         * (styleablej0) but slot 3 there (styleableF1).
         */
        public static int[] styleableg0 = {0x7F040025, 0x7F040026, 0x7F040077, 0x7F040078, 0x7F04009B, 0x7F040119,
                0x7F04018B, 0x7F0402DA, 0x7F0402DB, 0x7F0402F5, 0x7F0402F8, 0x7F040302, 0x7F040303, 0x7F040304,
                0x7F040305, 0x7F040306, 0x7F040320, 0x7F040321, 0x7F040322, 0x7F040323, 0x7F040324, 0x7F040326,
                0x7F0403A8, 0x7F0403C0, 0x7F0403D3};
        /**
         * Every entry here also appears in styleablee2, which adds four more: 0x7F040059,
         * 0x7F040077, 0x7F040325 and 0x7F040327. So 0x7F0401FA (AttrIds.attrD) is slot 10 here
         * (styleableR0) but slot 12 there (styleabler2).
         */
        public static int[] styleableG0 = {0x7F040025, 0x7F040026, 0x7F040067, 0x7F040078, 0x7F04009B, 0x7F040119,
                0x7F04013F, 0x7F04018B, 0x7F0401C0, 0x7F0401C1, 0x7F0401FA, 0x7F0402DA, 0x7F0402DB, 0x7F0402DC,
                0x7F0402F5, 0x7F0402F6, 0x7F0402F8, 0x7F040302, 0x7F040303, 0x7F040304, 0x7F040305, 0x7F040306,
                0x7F04031F, 0x7F040324, 0x7F040326, 0x7F040329, 0x7F040354, 0x7F0403A8, 0x7F0403C0, 0x7F0403D3,
                0x7F0403D6, 0x7F0403D7, 0x7F0403D8};
        /**
         * Three 0x0101 values come first, then attrl to attrp (0x7F040186 to 0x7F04018A), attrE,
         * attrL, attrc0 and attrd0. Unlike the four long arrays, it does not contain attrq's
         * 0x7F04018B.
         */
        public static int[] styleableo1 = {0x010100C4, 0x010100EB, 0x010100F1, 0x7F040186, 0x7F040187, 0x7F040188,
                0x7F040189, 0x7F04018A, 0x7F040206, 0x7F0402F7, 0x7F040332, 0x7F040338};
        /**
         * Holds the 25 entries of styleableg0 plus 0x7F040059, 0x7F040325 and 0x7F040327, all kept
         * in rising order, for 28 slots.
         */
        public static int[] styleableB1 = {0x7F040025, 0x7F040026, 0x7F040059, 0x7F040077, 0x7F040078, 0x7F04009B,
                0x7F040119, 0x7F04018B, 0x7F0402DA, 0x7F0402DB, 0x7F0402F5, 0x7F0402F8, 0x7F040302, 0x7F040303,
                0x7F040304, 0x7F040305, 0x7F040306, 0x7F040320, 0x7F040321, 0x7F040322, 0x7F040323, 0x7F040324,
                0x7F040325, 0x7F040326, 0x7F040327, 0x7F0403A8, 0x7F0403C0, 0x7F0403D3};
        /**
         * Holds the 33 entries of styleableG0 plus four others, in rising order, for 37 slots. The
         * first three slots match styleableB1's first three, 0x7F040025, 0x7F040026 and
         * 0x7F040059, so styleablef2 to styleableh2 and styleableC1 to styleableE1 read the same
         * values.
         */
        public static int[] styleablee2 = {0x7F040025, 0x7F040026, 0x7F040059, 0x7F040067, 0x7F040077, 0x7F040078,
                0x7F04009B, 0x7F040119, 0x7F04013F, 0x7F04018B, 0x7F0401C0, 0x7F0401C1, 0x7F0401FA, 0x7F0402DA,
                0x7F0402DB, 0x7F0402DC, 0x7F0402F5, 0x7F0402F6, 0x7F0402F8, 0x7F040302, 0x7F040303, 0x7F040304,
                0x7F040305, 0x7F040306, 0x7F04031F, 0x7F040324, 0x7F040325, 0x7F040326, 0x7F040327, 0x7F040329,
                0x7F040354, 0x7F0403A8, 0x7F0403C0, 0x7F0403D3, 0x7F0403D6, 0x7F0403D7, 0x7F0403D8};
    }
}
