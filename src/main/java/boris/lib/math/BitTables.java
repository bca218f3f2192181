/*
 * Static int helpers: two 256-entry lookup tables filled once by static initializers, power-of-two
 * tests, and a parallel set-bit count that BMath.combination uses to filter candidates.
 * getUpperBit and getLowerBit read a table entry and add the public, mutable screenResX or
 * screenResY, so changing those fields shifts every later result, including getNearestPowerOfTwo,
 * which shifts 1 by getUpperBit. specialVariable is private shared state set at class load from
 * getPowerOfTwo and overwritten by setSpecialVariable; isSpecialVariable reads it. Table lookups
 * accept only indices 0 to 255.
 */
package boris.lib.math;

public final class BitTables {
	/**
	 * Filled by the static block below; indices it does not assign keep Java's default 0, so
	 * upperBit[0] and upperBit[1] are 0.
	 */
	private static final int upperBit[] = new int[256];

	static {
		upperBit[2] = 1;
		upperBit[3] = 1;
		upperBit[4] = 2;
		upperBit[5] = 2;
		upperBit[6] = 2;
		upperBit[7] = 2;
		upperBit[8] = 3;
		upperBit[9] = 3;
		upperBit[10] = 3;
		upperBit[11] = 3;
		upperBit[12] = 3;
		upperBit[13] = 3;
		upperBit[14] = 3;
		upperBit[15] = 3;
		upperBit[16] = 4;
		upperBit[17] = 4;
		upperBit[18] = 4;
		upperBit[19] = 4;
		upperBit[20] = 4;
		upperBit[21] = 4;
		upperBit[22] = 4;
		upperBit[23] = 4;
		upperBit[24] = 4;
		upperBit[25] = 4;
		upperBit[26] = 4;
		upperBit[27] = 4;
		upperBit[28] = 4;
		upperBit[29] = 4;
		upperBit[30] = 4;
		upperBit[31] = 4;
		upperBit[32] = 5;
		upperBit[33] = 5;
		upperBit[34] = 5;
		upperBit[35] = 5;
		upperBit[36] = 5;
		upperBit[37] = 5;
		upperBit[38] = 5;
		upperBit[39] = 5;
		upperBit[40] = 5;
		upperBit[41] = 5;
		upperBit[42] = 5;
		upperBit[43] = 5;
		upperBit[44] = 5;
		upperBit[45] = 5;
		upperBit[46] = 5;
		upperBit[47] = 5;
		upperBit[48] = 5;
		upperBit[49] = 5;
		upperBit[50] = 5;
		upperBit[51] = 5;
		upperBit[52] = 5;
		upperBit[53] = 5;
		upperBit[54] = 5;
		upperBit[55] = 5;
		upperBit[56] = 5;
		upperBit[57] = 5;
		upperBit[58] = 5;
		upperBit[59] = 5;
		upperBit[60] = 5;
		upperBit[61] = 5;
		upperBit[62] = 5;
		upperBit[63] = 5;
		upperBit[64] = 6;
		upperBit[65] = 6;
		upperBit[66] = 6;
		upperBit[67] = 6;
		upperBit[68] = 6;
		upperBit[69] = 6;
		upperBit[70] = 6;
		upperBit[71] = 6;
		upperBit[72] = 6;
		upperBit[73] = 6;
		upperBit[74] = 6;
		upperBit[75] = 6;
		upperBit[76] = 6;
		upperBit[77] = 6;
		upperBit[78] = 6;
		upperBit[79] = 6;
		upperBit[80] = 6;
		upperBit[81] = 6;
		upperBit[82] = 6;
		upperBit[83] = 6;
		upperBit[84] = 6;
		upperBit[85] = 6;
		upperBit[86] = 6;
		upperBit[87] = 6;
		upperBit[88] = 6;
		upperBit[89] = 6;
		upperBit[90] = 6;
		upperBit[91] = 6;
		upperBit[92] = 6;
		upperBit[93] = 6;
		upperBit[94] = 6;
		upperBit[95] = 6;
		upperBit[96] = 6;
		upperBit[97] = 6;
		upperBit[98] = 6;
		upperBit[99] = 6;
		upperBit[100] = 6;
		upperBit[101] = 6;
		upperBit[102] = 6;
		upperBit[103] = 6;
		upperBit[104] = 6;
		upperBit[105] = 6;
		upperBit[106] = 6;
		upperBit[107] = 6;
		upperBit[108] = 6;
		upperBit[109] = 6;
		upperBit[110] = 6;
		upperBit[111] = 6;
		upperBit[112] = 6;
		upperBit[113] = 6;
		upperBit[114] = 6;
		upperBit[115] = 6;
		upperBit[116] = 6;
		upperBit[117] = 6;
		upperBit[118] = 6;
		upperBit[119] = 6;
		upperBit[120] = 6;
		upperBit[121] = 6;
		upperBit[122] = 6;
		upperBit[123] = 6;
		upperBit[124] = 6;
		upperBit[125] = 6;
		upperBit[126] = 6;
		upperBit[127] = 6;
		upperBit[128] = 7;
		upperBit[129] = 7;
		upperBit[130] = 7;
		upperBit[131] = 7;
		upperBit[132] = 7;
		upperBit[133] = 7;
		upperBit[134] = 7;
		upperBit[135] = 7;
		upperBit[136] = 7;
		upperBit[137] = 7;
		upperBit[138] = 7;
		upperBit[139] = 7;
		upperBit[140] = 7;
		upperBit[141] = 7;
		upperBit[142] = 7;
		upperBit[143] = 7;
		upperBit[144] = 7;
		upperBit[145] = 7;
		upperBit[146] = 7;
		upperBit[147] = 7;
		upperBit[148] = 7;
		upperBit[149] = 7;
		upperBit[150] = 7;
		upperBit[151] = 7;
		upperBit[152] = 7;
		upperBit[153] = 7;
		upperBit[154] = 7;
		upperBit[155] = 7;
		upperBit[156] = 7;
		upperBit[157] = 7;
		upperBit[158] = 7;
		upperBit[159] = 7;
		upperBit[160] = 7;
		upperBit[161] = 7;
		upperBit[162] = 7;
		upperBit[163] = 7;
		upperBit[164] = 7;
		upperBit[165] = 7;
		upperBit[166] = 7;
		upperBit[167] = 7;
		upperBit[168] = 7;
		upperBit[169] = 7;
		upperBit[170] = 7;
		upperBit[171] = 7;
		upperBit[172] = 7;
		upperBit[173] = 7;
		upperBit[174] = 7;
		upperBit[175] = 7;
		upperBit[176] = 7;
		upperBit[177] = 7;
		upperBit[178] = 7;
		upperBit[179] = 7;
		upperBit[180] = 7;
		upperBit[181] = 7;
		upperBit[182] = 7;
		upperBit[183] = 7;
		upperBit[184] = 7;
		upperBit[185] = 7;
		upperBit[186] = 7;
		upperBit[187] = 7;
		upperBit[188] = 7;
		upperBit[189] = 7;
		upperBit[190] = 7;
		upperBit[191] = 7;
		upperBit[192] = 7;
		upperBit[193] = 7;
		upperBit[194] = 7;
		upperBit[195] = 7;
		upperBit[196] = 7;
		upperBit[197] = 7;
		upperBit[198] = 7;
		upperBit[199] = 7;
		upperBit[200] = 7;
		upperBit[201] = 7;
		upperBit[202] = 7;
		upperBit[203] = 7;
		upperBit[204] = 7;
		upperBit[205] = 7;
		upperBit[206] = 7;
		upperBit[207] = 7;
		upperBit[208] = 7;
		upperBit[209] = 7;
		upperBit[210] = 7;
		upperBit[211] = 7;
		upperBit[212] = 7;
		upperBit[213] = 7;
		upperBit[214] = 7;
		upperBit[215] = 7;
		upperBit[216] = 7;
		upperBit[217] = 7;
		upperBit[218] = 7;
		upperBit[219] = 7;
		upperBit[220] = 7;
		upperBit[221] = 7;
		upperBit[222] = 7;
		upperBit[223] = 7;
		upperBit[224] = 7;
		upperBit[225] = 7;
		upperBit[226] = 7;
		upperBit[227] = 7;
		upperBit[228] = 7;
		upperBit[229] = 7;
		upperBit[230] = 7;
		upperBit[231] = 7;
		upperBit[232] = 7;
		upperBit[233] = 7;
		upperBit[234] = 7;
		upperBit[235] = 7;
		upperBit[236] = 7;
		upperBit[237] = 7;
		upperBit[238] = 7;
		upperBit[239] = 7;
		upperBit[240] = 7;
		upperBit[241] = 7;
		upperBit[242] = 7;
		upperBit[243] = 7;
		upperBit[244] = 7;
		upperBit[245] = 7;
		upperBit[246] = 7;
		upperBit[247] = 7;
		upperBit[248] = 7;
		upperBit[249] = 7;
		upperBit[250] = 7;
		upperBit[251] = 7;
		upperBit[252] = 7;
		upperBit[253] = 7;
		upperBit[254] = 7;
		upperBit[255] = 7;
	}

	/**
	 * Only index 0 and even indices are assigned below; every odd index keeps the default 0.
	 */
	private static final int lowerBit[] = new int[256];

	static {
		lowerBit[0] = 8;
		lowerBit[2] = 1;
		lowerBit[4] = 2;
		lowerBit[6] = 1;
		lowerBit[8] = 3;
		lowerBit[10] = 1;
		lowerBit[12] = 2;
		lowerBit[14] = 1;
		lowerBit[16] = 4;
		lowerBit[18] = 1;
		lowerBit[20] = 2;
		lowerBit[22] = 1;
		lowerBit[24] = 3;
		lowerBit[26] = 1;
		lowerBit[28] = 2;
		lowerBit[30] = 1;
		lowerBit[32] = 5;
		lowerBit[34] = 1;
		lowerBit[36] = 2;
		lowerBit[38] = 1;
		lowerBit[40] = 3;
		lowerBit[42] = 1;
		lowerBit[44] = 2;
		lowerBit[46] = 1;
		lowerBit[48] = 4;
		lowerBit[50] = 1;
		lowerBit[52] = 2;
		lowerBit[54] = 1;
		lowerBit[56] = 3;
		lowerBit[58] = 1;
		lowerBit[60] = 2;
		lowerBit[62] = 1;
		lowerBit[64] = 6;
		lowerBit[66] = 1;
		lowerBit[68] = 2;
		lowerBit[70] = 1;
		lowerBit[72] = 3;
		lowerBit[74] = 1;
		lowerBit[76] = 2;
		lowerBit[78] = 1;
		lowerBit[80] = 4;
		lowerBit[82] = 1;
		lowerBit[84] = 2;
		lowerBit[86] = 1;
		lowerBit[88] = 3;
		lowerBit[90] = 1;
		lowerBit[92] = 2;
		lowerBit[94] = 1;
		lowerBit[96] = 5;
		lowerBit[98] = 1;
		lowerBit[100] = 2;
		lowerBit[102] = 1;
		lowerBit[104] = 3;
		lowerBit[106] = 1;
		lowerBit[108] = 2;
		lowerBit[110] = 1;
		lowerBit[112] = 4;
		lowerBit[114] = 1;
		lowerBit[116] = 2;
		lowerBit[118] = 1;
		lowerBit[120] = 3;
		lowerBit[122] = 1;
		lowerBit[124] = 2;
		lowerBit[126] = 1;
		lowerBit[128] = 7;
		lowerBit[130] = 1;
		lowerBit[132] = 2;
		lowerBit[134] = 1;
		lowerBit[136] = 3;
		lowerBit[138] = 1;
		lowerBit[140] = 2;
		lowerBit[142] = 1;
		lowerBit[144] = 4;
		lowerBit[146] = 1;
		lowerBit[148] = 2;
		lowerBit[150] = 1;
		lowerBit[152] = 3;
		lowerBit[154] = 1;
		lowerBit[156] = 2;
		lowerBit[158] = 1;
		lowerBit[160] = 5;
		lowerBit[162] = 1;
		lowerBit[164] = 2;
		lowerBit[166] = 1;
		lowerBit[168] = 3;
		lowerBit[170] = 1;
		lowerBit[172] = 2;
		lowerBit[174] = 1;
		lowerBit[176] = 4;
		lowerBit[178] = 1;
		lowerBit[180] = 2;
		lowerBit[182] = 1;
		lowerBit[184] = 3;
		lowerBit[186] = 1;
		lowerBit[188] = 2;
		lowerBit[190] = 1;
		lowerBit[192] = 6;
		lowerBit[194] = 1;
		lowerBit[196] = 2;
		lowerBit[198] = 1;
		lowerBit[200] = 3;
		lowerBit[202] = 1;
		lowerBit[204] = 2;
		lowerBit[206] = 1;
		lowerBit[208] = 4;
		lowerBit[210] = 1;
		lowerBit[212] = 2;
		lowerBit[214] = 1;
		lowerBit[216] = 3;
		lowerBit[218] = 1;
		lowerBit[220] = 2;
		lowerBit[222] = 1;
		lowerBit[224] = 5;
		lowerBit[226] = 1;
		lowerBit[228] = 2;
		lowerBit[230] = 1;
		lowerBit[232] = 3;
		lowerBit[234] = 1;
		lowerBit[236] = 2;
		lowerBit[238] = 1;
		lowerBit[240] = 4;
		lowerBit[242] = 1;
		lowerBit[244] = 2;
		lowerBit[246] = 1;
		lowerBit[248] = 3;
		lowerBit[250] = 1;
		lowerBit[252] = 2;
		lowerBit[254] = 1;
	}
	/**
	 * Added to every getUpperBit result; public and non-final, so any caller may change it and all
	 * later lookups move with it.
	 */
	public static int screenResX = 640;
	/**
	 * Added to every getLowerBit result, with the same sharing as screenResX.
	 */
	public static int screenResY = 480;
	
	
	/**
	 * Set during class load to 1 << 5 = 32, so isSpecialVariable returns true until
	 * setSpecialVariable runs.
	 */
	private static int specialVariable = getPowerOfTwo(5);
	/**
	 * x must be 0 to 255 or the array read throws ArrayIndexOutOfBoundsException; with the default
	 * screenResX, x = 8 gives upperBit[8] + 640 = 643.
	 */
	public static int getUpperBit(int x) {
		return upperBit[x] + screenResX;
	}

	/**
	 * Same range rule as getUpperBit; with the default screenResY, x = 4 gives lowerBit[4] + 480 =
	 * 482.
	 */
	public static int getLowerBit(int x) {
		return lowerBit[x] + screenResY;
	}

	/**
	 * Java uses only the low five bits of the shift distance, so i = 5 gives 32, i = 31 gives
	 * Integer.MIN_VALUE and i = 32 wraps back to 1.
	 */
	public static int getPowerOfTwo(int i) {
		return (1 << i);
	}

	/**
	 * (x - 1) ^ x sets every bit from bit 0 up to the lowest set bit of x; adding 1 gives twice
	 * that lowest bit, which equals x * 2 only when x has a single set bit. For 32: 31 ^ 32 = 63,
	 * 63 + 1 = 64 = 32 * 2. For 12: 11 ^ 12 = 7, 7 + 1 = 8, not 24. Zero also passes, since (-1 ^
	 * 0) + 1 = 0 = 0 * 2.
	 */
	public static boolean isPowerOfTwo(int x) {
		return x * 2 == ((x - 1) ^ x) + 1;
	}

	/**
	 * The shift keeps only the low five bits of getUpperBit, and 640 is a multiple of 32, so with
	 * the default screenResX this returns 1 << upperBit[x]; x = 8 gives 1 << 643, which Java
	 * reduces to 1 << 3 = 8.
	 */
	public static int getNearestPowerOfTwo(int x) {
		return getPowerOfTwo(getUpperBit(x));
	}
	/**
	 * Overwrites the value from class load; 12345 is odd and not 1, so afterwards
	 * isSpecialVariable returns false.
	 */
	public static void setSpecialVariable(){
		specialVariable = 12345;
	}
	/**
	 * Reads the shared specialVariable, so the result depends on whether setSpecialVariable has
	 * been called.
	 */
	public static boolean isSpecialVariable(){
		return isPowerOfTwo(specialVariable);
	}
	/**
	 * One mask per round of getNonzeroBits: round j keeps alternating groups of 1, 2, 4, 8 or 16
	 * bits, the width of the partial sums at that stage.
	 */
	private static final int nonzeroMasks[] = {
		0x55555555, 0x33333333,
		0x0F0F0F0F, 0x00FF00FF, 0x0000FFFF
	};
	// counts set bits by summing neighbouring bit groups of doubling width
	public static int getNonzeroBits(int i){
		// tmp carries each round's result; the loop update copies it into i before the next round
		// reads i.
		int tmp = i;
		// Five rounds cover 32 bits. Trace i = 7 (binary 111): round 0 gives (7 & 0x55555555) +
		// ((7 >> 1) & 0x55555555) = 5 + 1 = 6, i.e. 2-bit fields 10 and 01; round 1 gives (6 &
		// 0x33333333) + ((6 >> 2) & 0x33333333) = 2 + 1 = 3; the remaining rounds leave 3.
		for (int j=0;j<5;i=tmp,j++)
		tmp =  (nonzeroMasks[j]&i)  +((i>>(1<<j))&nonzeroMasks[j]) ;
		// After round 4 the full sum sits in the low bits, a value from 0 to 32.
		return tmp;
	}
}
