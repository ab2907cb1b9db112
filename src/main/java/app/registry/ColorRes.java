/*
 * Table of integer ids for one resource group. Each field's decimal value equals the hexadecimal
 * number in its name, so color_7f0800ab holds 0x7f0800ab, which is 2131230891. Every value lies
 * between 0x7f0800ab and 0x7f080244 and shares the high half 0x7f08, so only the low 16 bits vary.
 * To check or add an entry, add the low hexadecimal part to the base 0x7f080000, which is
 * 2131230720. The fields are plain static ints with no behaviour around them. The ids are not
 * gap-free, so nothing may step from one id to the next by adding one outside the runs noted
 * below.
 */
package app.registry;

// Resource ids, each named after its hexadecimal value.
public abstract class ColorRes {
   /**
    * The first run, 0x7f0800ab to 0x7f0800b0, is contiguous: the values go from 2131230891 to
    * 2131230896, each one more than the previous. The next field, 0x7f0800b5, skips four ids.
    */
   public static int color_7f0800ab = 2131230891;
   public static int color_7f0800ac = 2131230892;
   public static int color_7f0800ad = 2131230893;
   public static int color_7f0800ae = 2131230894;
   public static int color_7f0800af = 2131230895;
   public static int color_7f0800b0 = 2131230896;
   public static int color_7f0800b5 = 2131230901;
   /**
    * Name and value must change together. For example, 0xc9 is 201, and 2131230720 + 201 =
    * 2131230921.
    */
   public static int color_7f0800c9 = 2131230921;
   public static int color_7f0800ca = 2131230922;
   public static int color_7f0800cb = 2131230923;
   /**
    * The ids from 0x7f0800f2 to 0x7f0800fa are not contiguous: 0xf3, 0xf4 and 0xf7 have no field,
    * so no arithmetic over consecutive ids holds here.
    */
   public static int color_7f0800f2 = 2131230962;
   public static int color_7f0800f5 = 2131230965;
   public static int color_7f0800f6 = 2131230966;
   public static int color_7f0800f8 = 2131230968;
   public static int color_7f0800f9 = 2131230969;
   public static int color_7f0800fa = 2131230970;
   /**
    * 0x7f080101 through 0x7f080108 form a gap-free run of eight ids, 2131230977 to 2131230984.
    * 0x109 is absent before 0x10a.
    */
   public static int color_7f080101 = 2131230977;
   public static int color_7f080102 = 2131230978;
   public static int color_7f080103 = 2131230979;
   public static int color_7f080104 = 2131230980;
   public static int color_7f080105 = 2131230981;
   public static int color_7f080106 = 2131230982;
   public static int color_7f080107 = 2131230983;
   public static int color_7f080108 = 2131230984;
   public static int color_7f08010a = 2131230986;
   public static int color_7f08010b = 2131230987;
   /**
    * 0x10e through 0x117 is contiguous again: ten ids from 2131230990 to 2131230999.
    */
   public static int color_7f08010e = 2131230990;
   public static int color_7f08010f = 2131230991;
   public static int color_7f080110 = 2131230992;
   public static int color_7f080111 = 2131230993;
   public static int color_7f080112 = 2131230994;
   public static int color_7f080113 = 2131230995;
   public static int color_7f080114 = 2131230996;
   public static int color_7f080115 = 2131230997;
   public static int color_7f080116 = 2131230998;
   public static int color_7f080117 = 2131230999;
   /**
    * 0x11a, 0x11d, 0x11e and 0x11f leave 0x11b and 0x11c unassigned in this class.
    */
   public static int color_7f08011a = 2131231002;
   public static int color_7f08011d = 2131231005;
   public static int color_7f08011e = 2131231006;
   public static int color_7f08011f = 2131231007;
   /**
    * 0x14a and later 0x192 sit apart from their neighbours. Between them runs the block 0x161
    * through 0x16c, twelve ids from 2131231073 to 2131231084.
    */
   public static int color_7f08014a = 2131231050;
   public static int color_7f080161 = 2131231073;
   public static int color_7f080162 = 2131231074;
   public static int color_7f080163 = 2131231075;
   public static int color_7f080164 = 2131231076;
   public static int color_7f080165 = 2131231077;
   public static int color_7f080166 = 2131231078;
   public static int color_7f080167 = 2131231079;
   public static int color_7f080168 = 2131231080;
   public static int color_7f080169 = 2131231081;
   public static int color_7f08016a = 2131231082;
   public static int color_7f08016b = 2131231083;
   public static int color_7f08016c = 2131231084;
   public static int color_7f080192 = 2131231122;
   /**
    * The longest run starts here: 0x7f0801a3 to 0x7f0801de, 60 consecutive ids with values from
    * 2131231139 to 2131231198.
    */
   public static int color_7f0801a3 = 2131231139;
   public static int color_7f0801a4 = 2131231140;
   public static int color_7f0801a5 = 2131231141;
   public static int color_7f0801a6 = 2131231142;
   public static int color_7f0801a7 = 2131231143;
   public static int color_7f0801a8 = 2131231144;
   public static int color_7f0801a9 = 2131231145;
   public static int color_7f0801aa = 2131231146;
   public static int color_7f0801ab = 2131231147;
   public static int color_7f0801ac = 2131231148;
   public static int color_7f0801ad = 2131231149;
   public static int color_7f0801ae = 2131231150;
   public static int color_7f0801af = 2131231151;
   public static int color_7f0801b0 = 2131231152;
   public static int color_7f0801b1 = 2131231153;
   public static int color_7f0801b2 = 2131231154;
   public static int color_7f0801b3 = 2131231155;
   public static int color_7f0801b4 = 2131231156;
   public static int color_7f0801b5 = 2131231157;
   public static int color_7f0801b6 = 2131231158;
   public static int color_7f0801b7 = 2131231159;
   public static int color_7f0801b8 = 2131231160;
   public static int color_7f0801b9 = 2131231161;
   public static int color_7f0801ba = 2131231162;
   public static int color_7f0801bb = 2131231163;
   public static int color_7f0801bc = 2131231164;
   public static int color_7f0801bd = 2131231165;
   public static int color_7f0801be = 2131231166;
   public static int color_7f0801bf = 2131231167;
   public static int color_7f0801c0 = 2131231168;
   public static int color_7f0801c1 = 2131231169;
   public static int color_7f0801c2 = 2131231170;
   public static int color_7f0801c3 = 2131231171;
   public static int color_7f0801c4 = 2131231172;
   public static int color_7f0801c5 = 2131231173;
   public static int color_7f0801c6 = 2131231174;
   public static int color_7f0801c7 = 2131231175;
   public static int color_7f0801c8 = 2131231176;
   public static int color_7f0801c9 = 2131231177;
   public static int color_7f0801ca = 2131231178;
   public static int color_7f0801cb = 2131231179;
   public static int color_7f0801cc = 2131231180;
   public static int color_7f0801cd = 2131231181;
   public static int color_7f0801ce = 2131231182;
   public static int color_7f0801cf = 2131231183;
   public static int color_7f0801d0 = 2131231184;
   public static int color_7f0801d1 = 2131231185;
   public static int color_7f0801d2 = 2131231186;
   public static int color_7f0801d3 = 2131231187;
   public static int color_7f0801d4 = 2131231188;
   public static int color_7f0801d5 = 2131231189;
   public static int color_7f0801d6 = 2131231190;
   public static int color_7f0801d7 = 2131231191;
   public static int color_7f0801d8 = 2131231192;
   public static int color_7f0801d9 = 2131231193;
   public static int color_7f0801da = 2131231194;
   public static int color_7f0801db = 2131231195;
   public static int color_7f0801dc = 2131231196;
   public static int color_7f0801dd = 2131231197;
   public static int color_7f0801de = 2131231198;
   /**
    * After the long run, 0x1e0 and 0x1e3 stand alone. Then 0x1e8 to 0x1f4 runs without gaps for 13
    * ids.
    */
   public static int color_7f0801e0 = 2131231200;
   public static int color_7f0801e3 = 2131231203;
   public static int color_7f0801e8 = 2131231208;
   public static int color_7f0801e9 = 2131231209;
   public static int color_7f0801ea = 2131231210;
   public static int color_7f0801eb = 2131231211;
   public static int color_7f0801ec = 2131231212;
   public static int color_7f0801ed = 2131231213;
   public static int color_7f0801ee = 2131231214;
   public static int color_7f0801ef = 2131231215;
   public static int color_7f0801f0 = 2131231216;
   public static int color_7f0801f1 = 2131231217;
   public static int color_7f0801f2 = 2131231218;
   public static int color_7f0801f3 = 2131231219;
   public static int color_7f0801f4 = 2131231220;
   /**
    * 0x1f6 to 0x1fe covers nine ids with no gap. 0x1f5 and 0x1ff to 0x201 have no field.
    */
   public static int color_7f0801f6 = 2131231222;
   public static int color_7f0801f7 = 2131231223;
   public static int color_7f0801f8 = 2131231224;
   public static int color_7f0801f9 = 2131231225;
   public static int color_7f0801fa = 2131231226;
   public static int color_7f0801fb = 2131231227;
   public static int color_7f0801fc = 2131231228;
   public static int color_7f0801fd = 2131231229;
   public static int color_7f0801fe = 2131231230;
   /**
    * 0x202 to 0x20f is a 14-id run, 2131231234 to 2131231247. 0x210 is the single gap before the
    * final block.
    */
   public static int color_7f080202 = 2131231234;
   public static int color_7f080203 = 2131231235;
   public static int color_7f080204 = 2131231236;
   public static int color_7f080205 = 2131231237;
   public static int color_7f080206 = 2131231238;
   public static int color_7f080207 = 2131231239;
   public static int color_7f080208 = 2131231240;
   public static int color_7f080209 = 2131231241;
   public static int color_7f08020a = 2131231242;
   public static int color_7f08020b = 2131231243;
   public static int color_7f08020c = 2131231244;
   public static int color_7f08020d = 2131231245;
   public static int color_7f08020e = 2131231246;
   public static int color_7f08020f = 2131231247;
   /**
    * The last block, 0x211 to 0x244, is contiguous for 52 ids. It ends at 2131231300, the largest
    * value in the class.
    */
   public static int color_7f080211 = 2131231249;
   public static int color_7f080212 = 2131231250;
   public static int color_7f080213 = 2131231251;
   public static int color_7f080214 = 2131231252;
   public static int color_7f080215 = 2131231253;
   public static int color_7f080216 = 2131231254;
   public static int color_7f080217 = 2131231255;
   public static int color_7f080218 = 2131231256;
   public static int color_7f080219 = 2131231257;
   public static int color_7f08021a = 2131231258;
   public static int color_7f08021b = 2131231259;
   public static int color_7f08021c = 2131231260;
   public static int color_7f08021d = 2131231261;
   public static int color_7f08021e = 2131231262;
   public static int color_7f08021f = 2131231263;
   public static int color_7f080220 = 2131231264;
   public static int color_7f080221 = 2131231265;
   public static int color_7f080222 = 2131231266;
   public static int color_7f080223 = 2131231267;
   public static int color_7f080224 = 2131231268;
   public static int color_7f080225 = 2131231269;
   public static int color_7f080226 = 2131231270;
   public static int color_7f080227 = 2131231271;
   public static int color_7f080228 = 2131231272;
   public static int color_7f080229 = 2131231273;
   public static int color_7f08022a = 2131231274;
   public static int color_7f08022b = 2131231275;
   public static int color_7f08022c = 2131231276;
   public static int color_7f08022d = 2131231277;
   public static int color_7f08022e = 2131231278;
   public static int color_7f08022f = 2131231279;
   public static int color_7f080230 = 2131231280;
   public static int color_7f080231 = 2131231281;
   public static int color_7f080232 = 2131231282;
   public static int color_7f080233 = 2131231283;
   public static int color_7f080234 = 2131231284;
   public static int color_7f080235 = 2131231285;
   public static int color_7f080236 = 2131231286;
   public static int color_7f080237 = 2131231287;
   public static int color_7f080238 = 2131231288;
   public static int color_7f080239 = 2131231289;
   public static int color_7f08023a = 2131231290;
   public static int color_7f08023b = 2131231291;
   public static int color_7f08023c = 2131231292;
   public static int color_7f08023d = 2131231293;
   public static int color_7f08023e = 2131231294;
   public static int color_7f08023f = 2131231295;
   public static int color_7f080240 = 2131231296;
   public static int color_7f080241 = 2131231297;
   public static int color_7f080242 = 2131231298;
   public static int color_7f080243 = 2131231299;
   public static int color_7f080244 = 2131231300;
}
