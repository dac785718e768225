/*
 * Groups static helpers that other code calls on the class, never on an instance: renderer
 * construction, listing every ConfigType constant, two script operations that take an operand from
 * a ScriptContext2 stack, a scaled read of a scene value, and a camera adjustment. The script
 * operations and the camera method act only through shared static or passed-in state: the
 * context's stacks, and the fields of client and the world it holds. Every method except the three
 * renderer factories catches RuntimeException and throws whatever ErrorWrapper.wrap returns for
 * it, together with a label string. The class itself cannot be constructed, because its
 * constructor always ends in an Error.
 */
package unnamed;

import java.awt.Canvas;

public class ClientUtil {
	
	static GameState state;
	/**
	 * Builds a ClientRenderer from the eight arguments, passed through in the same order, and
	 * returns it typed as Renderer. Nothing is checked here, so a null argument or any width and
	 * height reaches the ClientRenderer constructor as given. Any exception that constructor
	 * throws escapes unwrapped, because this method has no try block.
	 */
	public static Renderer newRenderer(Canvas canvas, RenderConfig config, PixelSource pixels, 
			ComponentFactory2 factory, RecordFactory record, SpriteFactory3 sprite, int width, int height) {
		return new ClientRenderer(canvas, config, pixels, factory, record, sprite, width, height);
	}
	/**
	 * Same body as newRenderer and newRendererInstance. Each of the three returns a distinct new
	 * ClientRenderer per call, so choosing among them changes nothing about the result. A change
	 * to how renderers are built has to be made in all three to keep them equal.
	 */
	public static Renderer newRendererFor(Canvas canvas, RenderConfig config, PixelSource pixels, 
			ComponentFactory2 factory, RecordFactory record, SpriteFactory3 sprite, int width, int height) {
		return new ClientRenderer(canvas, config, pixels, factory, record, sprite, width, height);
	}
	/**
	 * Any attempt to construct this class ends in an Error. The try block throws Error, which is
	 * not a RuntimeException, so the catch clause never matches and ErrorWrapper.wrap is not
	 * reached.
	 */
	ClientUtil() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ae.<init>(" + ')');
		}
	}
	/**
	 * Third factory with the same body. Arguments go straight to ClientRenderer, and its
	 * exceptions escape unwrapped.
	 */
	public static Renderer newRendererInstance(Canvas canvas, RenderConfig config, PixelSource pixels, 
			ComponentFactory2 factory, RecordFactory record, SpriteFactory3 sprite, int width, int height) {
		return new ClientRenderer(canvas, config, pixels, factory, record, sprite, width, height);
	}
	/**
	 * Returns every ConfigType constant from TYPE_0 to TYPE_1223, 1224 entries, in ascending
	 * numeric order. The array position therefore equals the number in the name: types[0] is
	 * TYPE_0, and types[1223] is TYPE_1223.
	 */
	public static ConfigType[] listAllTypes(byte dummy) {
		try {
			// A new array is built on each call, so a caller may sort or overwrite its copy
			// without changing what later callers receive. Only the array is fresh; the elements
			// are the shared constants themselves. A ConfigType constant not written into this
			// list is absent from the result.
			ConfigType[] types = new ConfigType[]{ConfigType.TYPE_0,
				ConfigType.TYPE_1, ConfigType.TYPE_2, ConfigType.TYPE_3, ConfigType.TYPE_4, ConfigType.TYPE_5, ConfigType.TYPE_6, ConfigType.TYPE_7, ConfigType.TYPE_8, ConfigType.TYPE_9, ConfigType.TYPE_10, ConfigType.TYPE_11, ConfigType.TYPE_12,
				ConfigType.TYPE_13, ConfigType.TYPE_14, ConfigType.TYPE_15, ConfigType.TYPE_16, ConfigType.TYPE_17, ConfigType.TYPE_18, ConfigType.TYPE_19, ConfigType.TYPE_20, ConfigType.TYPE_21, ConfigType.TYPE_22, ConfigType.TYPE_23, ConfigType.TYPE_24,
				ConfigType.TYPE_25, ConfigType.TYPE_26, ConfigType.TYPE_27, ConfigType.TYPE_28, ConfigType.TYPE_29, ConfigType.TYPE_30, ConfigType.TYPE_31, ConfigType.TYPE_32, ConfigType.TYPE_33, ConfigType.TYPE_34, ConfigType.TYPE_35, ConfigType.TYPE_36,
				ConfigType.TYPE_37, ConfigType.TYPE_38, ConfigType.TYPE_39, ConfigType.TYPE_40, ConfigType.TYPE_41, ConfigType.TYPE_42, ConfigType.TYPE_43, ConfigType.TYPE_44, ConfigType.TYPE_45, ConfigType.TYPE_46, ConfigType.TYPE_47, ConfigType.TYPE_48,
				ConfigType.TYPE_49, ConfigType.TYPE_50, ConfigType.TYPE_51, ConfigType.TYPE_52, ConfigType.TYPE_53, ConfigType.TYPE_54, ConfigType.TYPE_55, ConfigType.TYPE_56, ConfigType.TYPE_57, ConfigType.TYPE_58, ConfigType.TYPE_59, ConfigType.TYPE_60,
				ConfigType.TYPE_61, ConfigType.TYPE_62, ConfigType.TYPE_63, ConfigType.TYPE_64, ConfigType.TYPE_65, ConfigType.TYPE_66, ConfigType.TYPE_67, ConfigType.TYPE_68, ConfigType.TYPE_69, ConfigType.TYPE_70, ConfigType.TYPE_71, ConfigType.TYPE_72,
				ConfigType.TYPE_73, ConfigType.TYPE_74, ConfigType.TYPE_75, ConfigType.TYPE_76, ConfigType.TYPE_77, ConfigType.TYPE_78, ConfigType.TYPE_79, ConfigType.TYPE_80, ConfigType.TYPE_81, ConfigType.TYPE_82, ConfigType.TYPE_83, ConfigType.TYPE_84,
				ConfigType.TYPE_85, ConfigType.TYPE_86, ConfigType.TYPE_87, ConfigType.TYPE_88, ConfigType.TYPE_89, ConfigType.TYPE_90, ConfigType.TYPE_91, ConfigType.TYPE_92, ConfigType.TYPE_93, ConfigType.TYPE_94, ConfigType.TYPE_95, ConfigType.TYPE_96,
				ConfigType.TYPE_97, ConfigType.TYPE_98, ConfigType.TYPE_99, ConfigType.TYPE_100, ConfigType.TYPE_101, ConfigType.TYPE_102, ConfigType.TYPE_103, ConfigType.TYPE_104, ConfigType.TYPE_105, ConfigType.TYPE_106, ConfigType.TYPE_107, ConfigType.TYPE_108,
				ConfigType.TYPE_109, ConfigType.TYPE_110, ConfigType.TYPE_111, ConfigType.TYPE_112, ConfigType.TYPE_113, ConfigType.TYPE_114, ConfigType.TYPE_115, ConfigType.TYPE_116, ConfigType.TYPE_117, ConfigType.TYPE_118, ConfigType.TYPE_119, ConfigType.TYPE_120,
				ConfigType.TYPE_121, ConfigType.TYPE_122, ConfigType.TYPE_123, ConfigType.TYPE_124, ConfigType.TYPE_125, ConfigType.TYPE_126, ConfigType.TYPE_127, ConfigType.TYPE_128, ConfigType.TYPE_129, ConfigType.TYPE_130, ConfigType.TYPE_131, ConfigType.TYPE_132,
				ConfigType.TYPE_133, ConfigType.TYPE_134, ConfigType.TYPE_135, ConfigType.TYPE_136, ConfigType.TYPE_137, ConfigType.TYPE_138, ConfigType.TYPE_139, ConfigType.TYPE_140, ConfigType.TYPE_141, ConfigType.TYPE_142, ConfigType.TYPE_143, ConfigType.TYPE_144,
				ConfigType.TYPE_145, ConfigType.TYPE_146, ConfigType.TYPE_147, ConfigType.TYPE_148, ConfigType.TYPE_149, ConfigType.TYPE_150, ConfigType.TYPE_151, ConfigType.TYPE_152, ConfigType.TYPE_153, ConfigType.TYPE_154, ConfigType.TYPE_155, ConfigType.TYPE_156,
				ConfigType.TYPE_157, ConfigType.TYPE_158, ConfigType.TYPE_159, ConfigType.TYPE_160, ConfigType.TYPE_161, ConfigType.TYPE_162, ConfigType.TYPE_163, ConfigType.TYPE_164, ConfigType.TYPE_165, ConfigType.TYPE_166, ConfigType.TYPE_167, ConfigType.TYPE_168,
				ConfigType.TYPE_169, ConfigType.TYPE_170, ConfigType.TYPE_171, ConfigType.TYPE_172, ConfigType.TYPE_173, ConfigType.TYPE_174, ConfigType.TYPE_175, ConfigType.TYPE_176, ConfigType.TYPE_177, ConfigType.TYPE_178, ConfigType.TYPE_179, ConfigType.TYPE_180,
				ConfigType.TYPE_181, ConfigType.TYPE_182, ConfigType.TYPE_183, ConfigType.TYPE_184, ConfigType.TYPE_185, ConfigType.TYPE_186, ConfigType.TYPE_187, ConfigType.TYPE_188, ConfigType.TYPE_189, ConfigType.TYPE_190, ConfigType.TYPE_191, ConfigType.TYPE_192,
				ConfigType.TYPE_193, ConfigType.TYPE_194, ConfigType.TYPE_195, ConfigType.TYPE_196, ConfigType.TYPE_197, ConfigType.TYPE_198, ConfigType.TYPE_199, ConfigType.TYPE_200, ConfigType.TYPE_201, ConfigType.TYPE_202, ConfigType.TYPE_203, ConfigType.TYPE_204,
				ConfigType.TYPE_205, ConfigType.TYPE_206, ConfigType.TYPE_207, ConfigType.TYPE_208, ConfigType.TYPE_209, ConfigType.TYPE_210, ConfigType.TYPE_211, ConfigType.TYPE_212, ConfigType.TYPE_213, ConfigType.TYPE_214, ConfigType.TYPE_215, ConfigType.TYPE_216,
				ConfigType.TYPE_217, ConfigType.TYPE_218, ConfigType.TYPE_219, ConfigType.TYPE_220, ConfigType.TYPE_221, ConfigType.TYPE_222, ConfigType.TYPE_223, ConfigType.TYPE_224, ConfigType.TYPE_225, ConfigType.TYPE_226, ConfigType.TYPE_227, ConfigType.TYPE_228,
				ConfigType.TYPE_229, ConfigType.TYPE_230, ConfigType.TYPE_231, ConfigType.TYPE_232, ConfigType.TYPE_233, ConfigType.TYPE_234, ConfigType.TYPE_235, ConfigType.TYPE_236, ConfigType.TYPE_237, ConfigType.TYPE_238, ConfigType.TYPE_239, ConfigType.TYPE_240,
				ConfigType.TYPE_241, ConfigType.TYPE_242, ConfigType.TYPE_243, ConfigType.TYPE_244, ConfigType.TYPE_245, ConfigType.TYPE_246, ConfigType.TYPE_247, ConfigType.TYPE_248, ConfigType.TYPE_249, ConfigType.TYPE_250, ConfigType.TYPE_251, ConfigType.TYPE_252,
				ConfigType.TYPE_253, ConfigType.TYPE_254, ConfigType.TYPE_255, ConfigType.TYPE_256, ConfigType.TYPE_257, ConfigType.TYPE_258, ConfigType.TYPE_259, ConfigType.TYPE_260, ConfigType.TYPE_261, ConfigType.TYPE_262, ConfigType.TYPE_263, ConfigType.TYPE_264,
				ConfigType.TYPE_265, ConfigType.TYPE_266, ConfigType.TYPE_267, ConfigType.TYPE_268, ConfigType.TYPE_269, ConfigType.TYPE_270, ConfigType.TYPE_271, ConfigType.TYPE_272, ConfigType.TYPE_273, ConfigType.TYPE_274, ConfigType.TYPE_275, ConfigType.TYPE_276,
				ConfigType.TYPE_277, ConfigType.TYPE_278, ConfigType.TYPE_279, ConfigType.TYPE_280, ConfigType.TYPE_281, ConfigType.TYPE_282, ConfigType.TYPE_283, ConfigType.TYPE_284, ConfigType.TYPE_285, ConfigType.TYPE_286, ConfigType.TYPE_287, ConfigType.TYPE_288,
				ConfigType.TYPE_289, ConfigType.TYPE_290, ConfigType.TYPE_291, ConfigType.TYPE_292, ConfigType.TYPE_293, ConfigType.TYPE_294, ConfigType.TYPE_295, ConfigType.TYPE_296, ConfigType.TYPE_297, ConfigType.TYPE_298, ConfigType.TYPE_299, ConfigType.TYPE_300,
				ConfigType.TYPE_301, ConfigType.TYPE_302, ConfigType.TYPE_303, ConfigType.TYPE_304, ConfigType.TYPE_305, ConfigType.TYPE_306, ConfigType.TYPE_307, ConfigType.TYPE_308, ConfigType.TYPE_309, ConfigType.TYPE_310, ConfigType.TYPE_311, ConfigType.TYPE_312,
				ConfigType.TYPE_313, ConfigType.TYPE_314, ConfigType.TYPE_315, ConfigType.TYPE_316, ConfigType.TYPE_317, ConfigType.TYPE_318, ConfigType.TYPE_319, ConfigType.TYPE_320, ConfigType.TYPE_321, ConfigType.TYPE_322, ConfigType.TYPE_323, ConfigType.TYPE_324,
				ConfigType.TYPE_325, ConfigType.TYPE_326, ConfigType.TYPE_327, ConfigType.TYPE_328, ConfigType.TYPE_329, ConfigType.TYPE_330, ConfigType.TYPE_331, ConfigType.TYPE_332, ConfigType.TYPE_333, ConfigType.TYPE_334, ConfigType.TYPE_335, ConfigType.TYPE_336,
				ConfigType.TYPE_337, ConfigType.TYPE_338, ConfigType.TYPE_339, ConfigType.TYPE_340, ConfigType.TYPE_341, ConfigType.TYPE_342, ConfigType.TYPE_343, ConfigType.TYPE_344, ConfigType.TYPE_345, ConfigType.TYPE_346, ConfigType.TYPE_347, ConfigType.TYPE_348,
				ConfigType.TYPE_349, ConfigType.TYPE_350, ConfigType.TYPE_351, ConfigType.TYPE_352, ConfigType.TYPE_353, ConfigType.TYPE_354, ConfigType.TYPE_355, ConfigType.TYPE_356, ConfigType.TYPE_357, ConfigType.TYPE_358, ConfigType.TYPE_359, ConfigType.TYPE_360,
				ConfigType.TYPE_361, ConfigType.TYPE_362, ConfigType.TYPE_363, ConfigType.TYPE_364, ConfigType.TYPE_365, ConfigType.TYPE_366, ConfigType.TYPE_367, ConfigType.TYPE_368, ConfigType.TYPE_369, ConfigType.TYPE_370, ConfigType.TYPE_371, ConfigType.TYPE_372,
				ConfigType.TYPE_373, ConfigType.TYPE_374, ConfigType.TYPE_375, ConfigType.TYPE_376, ConfigType.TYPE_377, ConfigType.TYPE_378, ConfigType.TYPE_379, ConfigType.TYPE_380, ConfigType.TYPE_381, ConfigType.TYPE_382, ConfigType.TYPE_383, ConfigType.TYPE_384,
				ConfigType.TYPE_385, ConfigType.TYPE_386, ConfigType.TYPE_387, ConfigType.TYPE_388, ConfigType.TYPE_389, ConfigType.TYPE_390, ConfigType.TYPE_391, ConfigType.TYPE_392, ConfigType.TYPE_393, ConfigType.TYPE_394, ConfigType.TYPE_395, ConfigType.TYPE_396,
				ConfigType.TYPE_397, ConfigType.TYPE_398, ConfigType.TYPE_399, ConfigType.TYPE_400, ConfigType.TYPE_401, ConfigType.TYPE_402, ConfigType.TYPE_403, ConfigType.TYPE_404, ConfigType.TYPE_405, ConfigType.TYPE_406, ConfigType.TYPE_407, ConfigType.TYPE_408,
				ConfigType.TYPE_409, ConfigType.TYPE_410, ConfigType.TYPE_411, ConfigType.TYPE_412, ConfigType.TYPE_413, ConfigType.TYPE_414, ConfigType.TYPE_415, ConfigType.TYPE_416, ConfigType.TYPE_417, ConfigType.TYPE_418, ConfigType.TYPE_419, ConfigType.TYPE_420,
				ConfigType.TYPE_421, ConfigType.TYPE_422, ConfigType.TYPE_423, ConfigType.TYPE_424, ConfigType.TYPE_425, ConfigType.TYPE_426, ConfigType.TYPE_427, ConfigType.TYPE_428, ConfigType.TYPE_429, ConfigType.TYPE_430, ConfigType.TYPE_431, ConfigType.TYPE_432,
				ConfigType.TYPE_433, ConfigType.TYPE_434, ConfigType.TYPE_435, ConfigType.TYPE_436, ConfigType.TYPE_437, ConfigType.TYPE_438, ConfigType.TYPE_439, ConfigType.TYPE_440, ConfigType.TYPE_441, ConfigType.TYPE_442, ConfigType.TYPE_443, ConfigType.TYPE_444,
				ConfigType.TYPE_445, ConfigType.TYPE_446, ConfigType.TYPE_447, ConfigType.TYPE_448, ConfigType.TYPE_449, ConfigType.TYPE_450, ConfigType.TYPE_451, ConfigType.TYPE_452, ConfigType.TYPE_453, ConfigType.TYPE_454, ConfigType.TYPE_455, ConfigType.TYPE_456,
				ConfigType.TYPE_457, ConfigType.TYPE_458, ConfigType.TYPE_459, ConfigType.TYPE_460, ConfigType.TYPE_461, ConfigType.TYPE_462, ConfigType.TYPE_463, ConfigType.TYPE_464, ConfigType.TYPE_465, ConfigType.TYPE_466, ConfigType.TYPE_467, ConfigType.TYPE_468,
				ConfigType.TYPE_469, ConfigType.TYPE_470, ConfigType.TYPE_471, ConfigType.TYPE_472, ConfigType.TYPE_473, ConfigType.TYPE_474, ConfigType.TYPE_475, ConfigType.TYPE_476, ConfigType.TYPE_477, ConfigType.TYPE_478, ConfigType.TYPE_479, ConfigType.TYPE_480,
				ConfigType.TYPE_481, ConfigType.TYPE_482, ConfigType.TYPE_483, ConfigType.TYPE_484, ConfigType.TYPE_485, ConfigType.TYPE_486, ConfigType.TYPE_487, ConfigType.TYPE_488, ConfigType.TYPE_489, ConfigType.TYPE_490, ConfigType.TYPE_491, ConfigType.TYPE_492,
				ConfigType.TYPE_493, ConfigType.TYPE_494, ConfigType.TYPE_495, ConfigType.TYPE_496, ConfigType.TYPE_497, ConfigType.TYPE_498, ConfigType.TYPE_499, ConfigType.TYPE_500, ConfigType.TYPE_501, ConfigType.TYPE_502, ConfigType.TYPE_503, ConfigType.TYPE_504,
				ConfigType.TYPE_505, ConfigType.TYPE_506, ConfigType.TYPE_507, ConfigType.TYPE_508, ConfigType.TYPE_509, ConfigType.TYPE_510, ConfigType.TYPE_511, ConfigType.TYPE_512, ConfigType.TYPE_513, ConfigType.TYPE_514, ConfigType.TYPE_515, ConfigType.TYPE_516,
				ConfigType.TYPE_517, ConfigType.TYPE_518, ConfigType.TYPE_519, ConfigType.TYPE_520, ConfigType.TYPE_521, ConfigType.TYPE_522, ConfigType.TYPE_523, ConfigType.TYPE_524, ConfigType.TYPE_525, ConfigType.TYPE_526, ConfigType.TYPE_527, ConfigType.TYPE_528,
				ConfigType.TYPE_529, ConfigType.TYPE_530, ConfigType.TYPE_531, ConfigType.TYPE_532, ConfigType.TYPE_533, ConfigType.TYPE_534, ConfigType.TYPE_535, ConfigType.TYPE_536, ConfigType.TYPE_537, ConfigType.TYPE_538, ConfigType.TYPE_539, ConfigType.TYPE_540,
				ConfigType.TYPE_541, ConfigType.TYPE_542, ConfigType.TYPE_543, ConfigType.TYPE_544, ConfigType.TYPE_545, ConfigType.TYPE_546, ConfigType.TYPE_547, ConfigType.TYPE_548, ConfigType.TYPE_549, ConfigType.TYPE_550, ConfigType.TYPE_551, ConfigType.TYPE_552,
				ConfigType.TYPE_553, ConfigType.TYPE_554, ConfigType.TYPE_555, ConfigType.TYPE_556, ConfigType.TYPE_557, ConfigType.TYPE_558, ConfigType.TYPE_559, ConfigType.TYPE_560, ConfigType.TYPE_561, ConfigType.TYPE_562, ConfigType.TYPE_563, ConfigType.TYPE_564,
				ConfigType.TYPE_565, ConfigType.TYPE_566, ConfigType.TYPE_567, ConfigType.TYPE_568, ConfigType.TYPE_569, ConfigType.TYPE_570, ConfigType.TYPE_571, ConfigType.TYPE_572, ConfigType.TYPE_573, ConfigType.TYPE_574, ConfigType.TYPE_575, ConfigType.TYPE_576,
				ConfigType.TYPE_577, ConfigType.TYPE_578, ConfigType.TYPE_579, ConfigType.TYPE_580, ConfigType.TYPE_581, ConfigType.TYPE_582, ConfigType.TYPE_583, ConfigType.TYPE_584, ConfigType.TYPE_585, ConfigType.TYPE_586, ConfigType.TYPE_587, ConfigType.TYPE_588,
				ConfigType.TYPE_589, ConfigType.TYPE_590, ConfigType.TYPE_591, ConfigType.TYPE_592, ConfigType.TYPE_593, ConfigType.TYPE_594, ConfigType.TYPE_595, ConfigType.TYPE_596, ConfigType.TYPE_597, ConfigType.TYPE_598, ConfigType.TYPE_599, ConfigType.TYPE_600,
				ConfigType.TYPE_601, ConfigType.TYPE_602, ConfigType.TYPE_603, ConfigType.TYPE_604, ConfigType.TYPE_605, ConfigType.TYPE_606, ConfigType.TYPE_607, ConfigType.TYPE_608, ConfigType.TYPE_609, ConfigType.TYPE_610, ConfigType.TYPE_611, ConfigType.TYPE_612,
				ConfigType.TYPE_613, ConfigType.TYPE_614, ConfigType.TYPE_615, ConfigType.TYPE_616, ConfigType.TYPE_617, ConfigType.TYPE_618, ConfigType.TYPE_619, ConfigType.TYPE_620, ConfigType.TYPE_621, ConfigType.TYPE_622, ConfigType.TYPE_623, ConfigType.TYPE_624,
				ConfigType.TYPE_625, ConfigType.TYPE_626, ConfigType.TYPE_627, ConfigType.TYPE_628, ConfigType.TYPE_629, ConfigType.TYPE_630, ConfigType.TYPE_631, ConfigType.TYPE_632, ConfigType.TYPE_633, ConfigType.TYPE_634, ConfigType.TYPE_635, ConfigType.TYPE_636,
				ConfigType.TYPE_637, ConfigType.TYPE_638, ConfigType.TYPE_639, ConfigType.TYPE_640, ConfigType.TYPE_641, ConfigType.TYPE_642, ConfigType.TYPE_643, ConfigType.TYPE_644, ConfigType.TYPE_645, ConfigType.TYPE_646, ConfigType.TYPE_647, ConfigType.TYPE_648,
				ConfigType.TYPE_649, ConfigType.TYPE_650, ConfigType.TYPE_651, ConfigType.TYPE_652, ConfigType.TYPE_653, ConfigType.TYPE_654, ConfigType.TYPE_655, ConfigType.TYPE_656, ConfigType.TYPE_657, ConfigType.TYPE_658, ConfigType.TYPE_659, ConfigType.TYPE_660,
				ConfigType.TYPE_661, ConfigType.TYPE_662, ConfigType.TYPE_663, ConfigType.TYPE_664, ConfigType.TYPE_665, ConfigType.TYPE_666, ConfigType.TYPE_667, ConfigType.TYPE_668, ConfigType.TYPE_669, ConfigType.TYPE_670, ConfigType.TYPE_671, ConfigType.TYPE_672,
				ConfigType.TYPE_673, ConfigType.TYPE_674, ConfigType.TYPE_675, ConfigType.TYPE_676, ConfigType.TYPE_677, ConfigType.TYPE_678, ConfigType.TYPE_679, ConfigType.TYPE_680, ConfigType.TYPE_681, ConfigType.TYPE_682, ConfigType.TYPE_683, ConfigType.TYPE_684,
				ConfigType.TYPE_685, ConfigType.TYPE_686, ConfigType.TYPE_687, ConfigType.TYPE_688, ConfigType.TYPE_689, ConfigType.TYPE_690, ConfigType.TYPE_691, ConfigType.TYPE_692, ConfigType.TYPE_693, ConfigType.TYPE_694, ConfigType.TYPE_695, ConfigType.TYPE_696,
				ConfigType.TYPE_697, ConfigType.TYPE_698, ConfigType.TYPE_699, ConfigType.TYPE_700, ConfigType.TYPE_701, ConfigType.TYPE_702, ConfigType.TYPE_703, ConfigType.TYPE_704, ConfigType.TYPE_705, ConfigType.TYPE_706, ConfigType.TYPE_707, ConfigType.TYPE_708,
				ConfigType.TYPE_709, ConfigType.TYPE_710, ConfigType.TYPE_711, ConfigType.TYPE_712, ConfigType.TYPE_713, ConfigType.TYPE_714, ConfigType.TYPE_715, ConfigType.TYPE_716, ConfigType.TYPE_717, ConfigType.TYPE_718, ConfigType.TYPE_719, ConfigType.TYPE_720,
				ConfigType.TYPE_721, ConfigType.TYPE_722, ConfigType.TYPE_723, ConfigType.TYPE_724, ConfigType.TYPE_725, ConfigType.TYPE_726, ConfigType.TYPE_727, ConfigType.TYPE_728, ConfigType.TYPE_729, ConfigType.TYPE_730, ConfigType.TYPE_731, ConfigType.TYPE_732,
				ConfigType.TYPE_733, ConfigType.TYPE_734, ConfigType.TYPE_735, ConfigType.TYPE_736, ConfigType.TYPE_737, ConfigType.TYPE_738, ConfigType.TYPE_739, ConfigType.TYPE_740, ConfigType.TYPE_741, ConfigType.TYPE_742, ConfigType.TYPE_743, ConfigType.TYPE_744,
				ConfigType.TYPE_745, ConfigType.TYPE_746, ConfigType.TYPE_747, ConfigType.TYPE_748, ConfigType.TYPE_749, ConfigType.TYPE_750, ConfigType.TYPE_751, ConfigType.TYPE_752, ConfigType.TYPE_753, ConfigType.TYPE_754, ConfigType.TYPE_755, ConfigType.TYPE_756,
				ConfigType.TYPE_757, ConfigType.TYPE_758, ConfigType.TYPE_759, ConfigType.TYPE_760, ConfigType.TYPE_761, ConfigType.TYPE_762, ConfigType.TYPE_763, ConfigType.TYPE_764, ConfigType.TYPE_765, ConfigType.TYPE_766, ConfigType.TYPE_767, ConfigType.TYPE_768,
				ConfigType.TYPE_769, ConfigType.TYPE_770, ConfigType.TYPE_771, ConfigType.TYPE_772, ConfigType.TYPE_773, ConfigType.TYPE_774, ConfigType.TYPE_775, ConfigType.TYPE_776, ConfigType.TYPE_777, ConfigType.TYPE_778, ConfigType.TYPE_779, ConfigType.TYPE_780,
				ConfigType.TYPE_781, ConfigType.TYPE_782, ConfigType.TYPE_783, ConfigType.TYPE_784, ConfigType.TYPE_785, ConfigType.TYPE_786, ConfigType.TYPE_787, ConfigType.TYPE_788, ConfigType.TYPE_789, ConfigType.TYPE_790, ConfigType.TYPE_791, ConfigType.TYPE_792,
				ConfigType.TYPE_793, ConfigType.TYPE_794, ConfigType.TYPE_795, ConfigType.TYPE_796, ConfigType.TYPE_797, ConfigType.TYPE_798, ConfigType.TYPE_799, ConfigType.TYPE_800, ConfigType.TYPE_801, ConfigType.TYPE_802, ConfigType.TYPE_803, ConfigType.TYPE_804,
				ConfigType.TYPE_805, ConfigType.TYPE_806, ConfigType.TYPE_807, ConfigType.TYPE_808, ConfigType.TYPE_809, ConfigType.TYPE_810, ConfigType.TYPE_811, ConfigType.TYPE_812, ConfigType.TYPE_813, ConfigType.TYPE_814, ConfigType.TYPE_815, ConfigType.TYPE_816,
				ConfigType.TYPE_817, ConfigType.TYPE_818, ConfigType.TYPE_819, ConfigType.TYPE_820, ConfigType.TYPE_821, ConfigType.TYPE_822, ConfigType.TYPE_823, ConfigType.TYPE_824, ConfigType.TYPE_825, ConfigType.TYPE_826, ConfigType.TYPE_827, ConfigType.TYPE_828,
				ConfigType.TYPE_829, ConfigType.TYPE_830, ConfigType.TYPE_831, ConfigType.TYPE_832, ConfigType.TYPE_833, ConfigType.TYPE_834, ConfigType.TYPE_835, ConfigType.TYPE_836, ConfigType.TYPE_837, ConfigType.TYPE_838, ConfigType.TYPE_839, ConfigType.TYPE_840,
				ConfigType.TYPE_841, ConfigType.TYPE_842, ConfigType.TYPE_843, ConfigType.TYPE_844, ConfigType.TYPE_845, ConfigType.TYPE_846, ConfigType.TYPE_847, ConfigType.TYPE_848, ConfigType.TYPE_849, ConfigType.TYPE_850, ConfigType.TYPE_851, ConfigType.TYPE_852,
				ConfigType.TYPE_853, ConfigType.TYPE_854, ConfigType.TYPE_855, ConfigType.TYPE_856, ConfigType.TYPE_857, ConfigType.TYPE_858, ConfigType.TYPE_859, ConfigType.TYPE_860, ConfigType.TYPE_861, ConfigType.TYPE_862, ConfigType.TYPE_863, ConfigType.TYPE_864,
				ConfigType.TYPE_865, ConfigType.TYPE_866, ConfigType.TYPE_867, ConfigType.TYPE_868, ConfigType.TYPE_869, ConfigType.TYPE_870, ConfigType.TYPE_871, ConfigType.TYPE_872, ConfigType.TYPE_873, ConfigType.TYPE_874, ConfigType.TYPE_875, ConfigType.TYPE_876,
				ConfigType.TYPE_877, ConfigType.TYPE_878, ConfigType.TYPE_879, ConfigType.TYPE_880, ConfigType.TYPE_881, ConfigType.TYPE_882, ConfigType.TYPE_883, ConfigType.TYPE_884, ConfigType.TYPE_885, ConfigType.TYPE_886, ConfigType.TYPE_887, ConfigType.TYPE_888,
				ConfigType.TYPE_889, ConfigType.TYPE_890, ConfigType.TYPE_891, ConfigType.TYPE_892, ConfigType.TYPE_893, ConfigType.TYPE_894, ConfigType.TYPE_895, ConfigType.TYPE_896, ConfigType.TYPE_897, ConfigType.TYPE_898, ConfigType.TYPE_899, ConfigType.TYPE_900,
				ConfigType.TYPE_901, ConfigType.TYPE_902, ConfigType.TYPE_903, ConfigType.TYPE_904, ConfigType.TYPE_905, ConfigType.TYPE_906, ConfigType.TYPE_907, ConfigType.TYPE_908, ConfigType.TYPE_909, ConfigType.TYPE_910, ConfigType.TYPE_911, ConfigType.TYPE_912,
				ConfigType.TYPE_913, ConfigType.TYPE_914, ConfigType.TYPE_915, ConfigType.TYPE_916, ConfigType.TYPE_917, ConfigType.TYPE_918, ConfigType.TYPE_919, ConfigType.TYPE_920, ConfigType.TYPE_921, ConfigType.TYPE_922, ConfigType.TYPE_923, ConfigType.TYPE_924,
				ConfigType.TYPE_925, ConfigType.TYPE_926, ConfigType.TYPE_927, ConfigType.TYPE_928, ConfigType.TYPE_929, ConfigType.TYPE_930, ConfigType.TYPE_931, ConfigType.TYPE_932, ConfigType.TYPE_933, ConfigType.TYPE_934, ConfigType.TYPE_935, ConfigType.TYPE_936,
				ConfigType.TYPE_937, ConfigType.TYPE_938, ConfigType.TYPE_939, ConfigType.TYPE_940, ConfigType.TYPE_941, ConfigType.TYPE_942, ConfigType.TYPE_943, ConfigType.TYPE_944, ConfigType.TYPE_945, ConfigType.TYPE_946, ConfigType.TYPE_947, ConfigType.TYPE_948,
				ConfigType.TYPE_949, ConfigType.TYPE_950, ConfigType.TYPE_951, ConfigType.TYPE_952, ConfigType.TYPE_953, ConfigType.TYPE_954, ConfigType.TYPE_955, ConfigType.TYPE_956, ConfigType.TYPE_957, ConfigType.TYPE_958, ConfigType.TYPE_959, ConfigType.TYPE_960,
				ConfigType.TYPE_961, ConfigType.TYPE_962, ConfigType.TYPE_963, ConfigType.TYPE_964, ConfigType.TYPE_965, ConfigType.TYPE_966, ConfigType.TYPE_967, ConfigType.TYPE_968, ConfigType.TYPE_969, ConfigType.TYPE_970, ConfigType.TYPE_971, ConfigType.TYPE_972,
				ConfigType.TYPE_973, ConfigType.TYPE_974, ConfigType.TYPE_975, ConfigType.TYPE_976, ConfigType.TYPE_977, ConfigType.TYPE_978, ConfigType.TYPE_979, ConfigType.TYPE_980, ConfigType.TYPE_981, ConfigType.TYPE_982, ConfigType.TYPE_983, ConfigType.TYPE_984,
				ConfigType.TYPE_985, ConfigType.TYPE_986, ConfigType.TYPE_987, ConfigType.TYPE_988, ConfigType.TYPE_989, ConfigType.TYPE_990, ConfigType.TYPE_991, ConfigType.TYPE_992, ConfigType.TYPE_993, ConfigType.TYPE_994, ConfigType.TYPE_995, ConfigType.TYPE_996,
				ConfigType.TYPE_997, ConfigType.TYPE_998, ConfigType.TYPE_999, ConfigType.TYPE_1000, ConfigType.TYPE_1001, ConfigType.TYPE_1002, ConfigType.TYPE_1003, ConfigType.TYPE_1004, ConfigType.TYPE_1005, ConfigType.TYPE_1006, ConfigType.TYPE_1007, ConfigType.TYPE_1008,
				ConfigType.TYPE_1009, ConfigType.TYPE_1010, ConfigType.TYPE_1011, ConfigType.TYPE_1012, ConfigType.TYPE_1013, ConfigType.TYPE_1014, ConfigType.TYPE_1015, ConfigType.TYPE_1016, ConfigType.TYPE_1017, ConfigType.TYPE_1018, ConfigType.TYPE_1019, ConfigType.TYPE_1020,
				ConfigType.TYPE_1021, ConfigType.TYPE_1022, ConfigType.TYPE_1023, ConfigType.TYPE_1024, ConfigType.TYPE_1025, ConfigType.TYPE_1026, ConfigType.TYPE_1027, ConfigType.TYPE_1028, ConfigType.TYPE_1029, ConfigType.TYPE_1030, ConfigType.TYPE_1031, ConfigType.TYPE_1032,
				ConfigType.TYPE_1033, ConfigType.TYPE_1034, ConfigType.TYPE_1035, ConfigType.TYPE_1036, ConfigType.TYPE_1037, ConfigType.TYPE_1038, ConfigType.TYPE_1039, ConfigType.TYPE_1040, ConfigType.TYPE_1041, ConfigType.TYPE_1042, ConfigType.TYPE_1043, ConfigType.TYPE_1044,
				ConfigType.TYPE_1045, ConfigType.TYPE_1046, ConfigType.TYPE_1047, ConfigType.TYPE_1048, ConfigType.TYPE_1049, ConfigType.TYPE_1050, ConfigType.TYPE_1051, ConfigType.TYPE_1052, ConfigType.TYPE_1053, ConfigType.TYPE_1054, ConfigType.TYPE_1055, ConfigType.TYPE_1056,
				ConfigType.TYPE_1057, ConfigType.TYPE_1058, ConfigType.TYPE_1059, ConfigType.TYPE_1060, ConfigType.TYPE_1061, ConfigType.TYPE_1062, ConfigType.TYPE_1063, ConfigType.TYPE_1064, ConfigType.TYPE_1065, ConfigType.TYPE_1066, ConfigType.TYPE_1067, ConfigType.TYPE_1068,
				ConfigType.TYPE_1069, ConfigType.TYPE_1070, ConfigType.TYPE_1071, ConfigType.TYPE_1072, ConfigType.TYPE_1073, ConfigType.TYPE_1074, ConfigType.TYPE_1075, ConfigType.TYPE_1076, ConfigType.TYPE_1077, ConfigType.TYPE_1078, ConfigType.TYPE_1079, ConfigType.TYPE_1080,
				ConfigType.TYPE_1081, ConfigType.TYPE_1082, ConfigType.TYPE_1083, ConfigType.TYPE_1084, ConfigType.TYPE_1085, ConfigType.TYPE_1086, ConfigType.TYPE_1087, ConfigType.TYPE_1088, ConfigType.TYPE_1089, ConfigType.TYPE_1090, ConfigType.TYPE_1091, ConfigType.TYPE_1092,
				ConfigType.TYPE_1093, ConfigType.TYPE_1094, ConfigType.TYPE_1095, ConfigType.TYPE_1096, ConfigType.TYPE_1097, ConfigType.TYPE_1098, ConfigType.TYPE_1099, ConfigType.TYPE_1100, ConfigType.TYPE_1101, ConfigType.TYPE_1102, ConfigType.TYPE_1103, ConfigType.TYPE_1104,
				ConfigType.TYPE_1105, ConfigType.TYPE_1106, ConfigType.TYPE_1107, ConfigType.TYPE_1108, ConfigType.TYPE_1109, ConfigType.TYPE_1110, ConfigType.TYPE_1111, ConfigType.TYPE_1112, ConfigType.TYPE_1113, ConfigType.TYPE_1114, ConfigType.TYPE_1115, ConfigType.TYPE_1116,
				ConfigType.TYPE_1117, ConfigType.TYPE_1118, ConfigType.TYPE_1119, ConfigType.TYPE_1120, ConfigType.TYPE_1121, ConfigType.TYPE_1122, ConfigType.TYPE_1123, ConfigType.TYPE_1124, ConfigType.TYPE_1125, ConfigType.TYPE_1126, ConfigType.TYPE_1127, ConfigType.TYPE_1128,
				ConfigType.TYPE_1129, ConfigType.TYPE_1130, ConfigType.TYPE_1131, ConfigType.TYPE_1132, ConfigType.TYPE_1133, ConfigType.TYPE_1134, ConfigType.TYPE_1135, ConfigType.TYPE_1136, ConfigType.TYPE_1137, ConfigType.TYPE_1138, ConfigType.TYPE_1139, ConfigType.TYPE_1140,
				ConfigType.TYPE_1141, ConfigType.TYPE_1142, ConfigType.TYPE_1143, ConfigType.TYPE_1144, ConfigType.TYPE_1145, ConfigType.TYPE_1146, ConfigType.TYPE_1147, ConfigType.TYPE_1148, ConfigType.TYPE_1149, ConfigType.TYPE_1150, ConfigType.TYPE_1151, ConfigType.TYPE_1152,
				ConfigType.TYPE_1153, ConfigType.TYPE_1154, ConfigType.TYPE_1155, ConfigType.TYPE_1156, ConfigType.TYPE_1157, ConfigType.TYPE_1158, ConfigType.TYPE_1159, ConfigType.TYPE_1160, ConfigType.TYPE_1161, ConfigType.TYPE_1162, ConfigType.TYPE_1163, ConfigType.TYPE_1164,
				ConfigType.TYPE_1165, ConfigType.TYPE_1166, ConfigType.TYPE_1167, ConfigType.TYPE_1168, ConfigType.TYPE_1169, ConfigType.TYPE_1170, ConfigType.TYPE_1171, ConfigType.TYPE_1172, ConfigType.TYPE_1173, ConfigType.TYPE_1174, ConfigType.TYPE_1175, ConfigType.TYPE_1176,
				ConfigType.TYPE_1177, ConfigType.TYPE_1178, ConfigType.TYPE_1179, ConfigType.TYPE_1180, ConfigType.TYPE_1181, ConfigType.TYPE_1182, ConfigType.TYPE_1183, ConfigType.TYPE_1184, ConfigType.TYPE_1185, ConfigType.TYPE_1186, ConfigType.TYPE_1187, ConfigType.TYPE_1188,
				ConfigType.TYPE_1189, ConfigType.TYPE_1190, ConfigType.TYPE_1191, ConfigType.TYPE_1192, ConfigType.TYPE_1193, ConfigType.TYPE_1194, ConfigType.TYPE_1195, ConfigType.TYPE_1196, ConfigType.TYPE_1197, ConfigType.TYPE_1198, ConfigType.TYPE_1199, ConfigType.TYPE_1200,
				ConfigType.TYPE_1201, ConfigType.TYPE_1202, ConfigType.TYPE_1203, ConfigType.TYPE_1204, ConfigType.TYPE_1205, ConfigType.TYPE_1206, ConfigType.TYPE_1207, ConfigType.TYPE_1208, ConfigType.TYPE_1209, ConfigType.TYPE_1210, ConfigType.TYPE_1211, ConfigType.TYPE_1212,
				ConfigType.TYPE_1213, ConfigType.TYPE_1214, ConfigType.TYPE_1215, ConfigType.TYPE_1216, ConfigType.TYPE_1217, ConfigType.TYPE_1218, ConfigType.TYPE_1219, ConfigType.TYPE_1220, ConfigType.TYPE_1221, ConfigType.TYPE_1222, ConfigType.TYPE_1223};

			// The freshly built array is handed over directly; this class keeps no cached copy, so
			// the next call allocates again.
			return types;
		} catch (RuntimeException runtimeException) {
			// A RuntimeException raised while the constants are read is passed to
			// ErrorWrapper.wrap with the label "ae.t()", and the result is thrown. Appending the
			// char ')' to "ae.t(" produces exactly that label.
			throw ErrorWrapper.wrap(runtimeException, "ae.t(" + ')');
		}
	}
	/**
	 * Script operation that takes one int operand from the context's int stack and resolves it
	 * through ItemLoader.lookup. It then passes the result, together with the same context, to
	 * PlayerSync.invokeInterfaceOp.
	 */
	static final void sendBuffer(ScriptContext2 scriptContext, int dummy) {
		try {
            // The compound assignment writes the new intSp value back before the array is indexed.
            // The read therefore uses the updated field, and the field stays changed even if the
            // lookup or the interface call below fails. A position outside intStack throws
            // ArrayIndexOutOfBoundsException, which the catch turns into a wrapped error.
            int index = scriptContext.intStack[(scriptContext.intSp -= 1239022665) * 717927929];
            // The whole context is forwarded, so invokeInterfaceOp can read or alter the same
            // stacks after the operand has been taken off.
            PlayerSync.invokeInterfaceOp(ItemLoader.lookup(index, (byte) -13), scriptContext, (byte) -108);
        } catch (RuntimeException e) {
            // Any RuntimeException from the stack read, the lookup or the call is rethrown through
            // ErrorWrapper.wrap under the label "ae.rm()".
            throw ErrorWrapper.wrap(e, "ae.rm(" + ')');
        }
	}
	/**
	 * Script operation that takes one object from the context's object stack and writes it as a
	 * line to standard output.
	 */
	static final void printEntry(ScriptContext2 scriptContext, int dummy) {
		try {
			// As with the int stack, objSp is updated before indexing and stays updated if
			// anything after it fails. The cast accepts a String or null; any other object raises
			// ClassCastException, which is wrapped below.
			String parm = (String) scriptContext.objStack[(scriptContext.objSp -= 1600226731) * -520794877];
			// println appends the platform line separator and writes to the stream System.out
			// refers to at this moment. A null entry is printed as the text null.
			System.out.println(parm);
		} catch (RuntimeException runtimeException) {
			// Stack, cast and output failures that are RuntimeExceptions are rethrown through
			// ErrorWrapper.wrap under the label "ae.ajk()".
			throw ErrorWrapper.wrap(runtimeException, "ae.ajk(" + ')');
		}
	}
	/**
	 * Returns SceneManager.configVersion multiplied by a fixed constant. The field is read fresh
	 * on every call, so the result follows any change to it.
	 */
	public static int getCount(int dummy) {
		try {
			// The product uses int arithmetic, so it wraps around on overflow instead of failing.
			// If SceneManager's static initialisation throws, that surfaces as an Error, which
			// this catch does not match.
			return 2094320943 * SceneManager.configVersion;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ae.q(" + ')');
		}
	}
	// Clamps the pitch, wraps the yaw and eases the follow height toward the highest nearby terrain.
	static final void adjustCamera(byte b) {
		// Each call does one pass and stores no progress of its own. It reads the current angles,
		// position and terrain, and moves cameraFollowHeight one step toward a target, so the
		// easing completes only over repeated calls. It reads client.world, its collision map, its
		// object cache and its height offsets, and writes cameraPitch, cameraYaw and
		// cameraFollowHeight on client.
		try {
			// Pitch is forced into the closed range 1112 to 3057. The two checks are independent:
			// 500 becomes 1112, 4000 becomes 3057, and 2000 is left as it is.
			if (client.cameraPitch < 1112.0F) {
				client.cameraPitch = 1112.0F;
			}
	
			if (client.cameraPitch > 3057.0F) {
				client.cameraPitch = 3057.0F;
			}
	
			// Yaw is brought into the half-open range [0, 16384) by removing or adding one full
			// period per loop pass. For example, 16500 becomes 116, 32768 becomes 0 after two
			// passes, and -100 becomes 16284. A value of very large magnitude therefore takes many
			// passes.
			while (client.cameraYaw >= 16384.0F) {
				client.cameraYaw -= 16384.0F;
			}
	
			while (client.cameraYaw < 0.0F) {
				client.cameraYaw += 16384.0F;
			}
	
			// Both are fetched once per call and reused for every tile in the search window below.
			CollisionMap collisionMap = client.world.getCollisionMap((byte) 0);
			ObjectCache objectCache = client.world.getObjectCache((byte) 70);
			// Shifting the two scaled values right by 9 divides by 512 and rounds down to a tile
			// index, so 2600 gives tile 5. A negative value stays negative after the arithmetic
			// shift and fails the bounds test, so no tiles are searched.
			int tileX = PlayerState.lastValue * -858645029 >> 9;
			int tileY = 593060725 * FieldDefinition.sharedCounter >> 9;
			// The reference height uses the same two products without the shift, on the level
			// given by the scaled SlotTrigger.sceneLimit. Every neighbouring tile is compared
			// against this single value.
			int focusHeight = HeightCalc.getHeight(PlayerState.lastValue * -858645029, FieldDefinition.sharedCounter * 593060725, 1926870089 * SlotTrigger.sceneLimit, -759833206);
			// Starts at zero, so negative rises never count. If the window check fails, or no
			// height map exists, the target is computed from zero and ends at the lower clamp.
			int maxRise = 0;
			// The window runs from tileX-4 to tileX+4, and likewise for tileY, giving 81 tiles.
			// Requiring tileX > 3 and tileX < width - 4 keeps every index between 0 and width - 1:
			// with width 104, tileX may be 4 to 99, so x covers 0 to 103. Outside that band the
			// whole search is skipped rather than clipped to the edge.
			if ((tileX > 3) && (tileY > 3) && (tileX < client.world.getWidth((short) 874) - 4)
					&& (tileY < client.world.getLength(-259734664) - 4)) {
				// Both loops run inclusively over nine values and only read world data. Visiting
				// order therefore cannot change the result, since only the largest value is kept.
				for (int x = tileX - 4; x <= 4 + tileX; ++x) {
					for (int y = tileY - 4; y <= 4 + tileY; ++y) {
						// The level restarts from the scene value for every tile, so a bridge bump
						// on one tile does not carry over to the next.
						int level = 1926870089 * SlotTrigger.sceneLimit;
						// A bridge tile is read one level up, but only while the level is below 3.
						// The bump alone therefore never lifts a level that is already 3 or more.
						if (level < 3 && collisionMap.isBridge(x, y, (short) 2054)) {
							++level;
						}
	
						// Stays zero when the world has no offset table for this level, so the raw
						// tile height is used.
						int heightOffset = 0;
						// Fetched per tile because the bridge bump can change the level from one
						// tile to the next. Indexing it with [x][y] needs the table to cover the
						// whole window.
						byte[][] offsets = client.world.getHeightOffsets(level, (byte) -58);
						if (offsets != null) {
							// Multiplication binds tighter than the shift, so this is (8 * v) <<
							// 2, which equals 32 * v. Here v is the byte read as unsigned by
							// masking with 255: a stored -1 gives v = 255 and an offset of 8160,
							// and a stored 10 gives 320.
							heightOffset = 8 * (offsets[x][y] & 255) << 2;
						}
	
						// A missing height-map array, or no map for this level, skips the tile
						// entirely and leaves maxRise unchanged.
						if (null != objectCache.heightMaps && null != objectCache.heightMaps[level]) {
							// The offset is subtracted from the tile height before the comparison.
							// With focusHeight 1000, tile height 900 and offset 320, the rise is
							// 1000 - 580 = 420.
							int rise = focusHeight - (objectCache.heightMaps[level].getTileHeight(x, y, (byte) 0) - heightOffset);
							// Only the largest rise across the window is kept; an equal value
							// leaves it unchanged.
							if (rise > maxRise) {
								maxRise = rise;
							}
						}
					}
				}
			}
	
			// maxRise >> 2 drops the two low bits before scaling, so rises of 800 through 803 all
			// give 200 * 1536 = 307200.
			int targetHeight = 1536 * (maxRise >> 2);
	
			// The upper clamp 786432 equals 512 * 1536, so any maxRise of 2048 or more yields
			// 786432.
			if (targetHeight > 786432) {
				targetHeight = 786432;
			}
	
			// The lower clamp applies below 171 * 1536 = 262656, since 170 * 1536 = 261120 is
			// under 262144. Any maxRise under 684 therefore yields 262144, including the zero left
			// when no tile was searched.
			if (targetHeight < 262144) {
				targetHeight = 262144;
			}
	
			// The current height is read by multiplying the stored field by a constant, and the
			// step is multiplied by another constant before being added back. The gap is divided
			// by 24 when the target is above and by 80 when it is below, so an upward step takes a
			// larger fraction of the gap. Integer division truncates toward zero: a gap of 240
			// gives a quotient of 10, and a gap of -79 gives 0, leaving the field as it was.
			if (targetHeight > 1320750875 * client.cameraFollowHeight) {
				client.cameraFollowHeight += (targetHeight - client.cameraFollowHeight * 1320750875) / 24 * 1331475219;
			} else if (targetHeight < 1320750875 * client.cameraFollowHeight) {
				// Reached only for a lower target. An exactly equal target skips both branches and
				// leaves cameraFollowHeight unwritten.
				client.cameraFollowHeight += (targetHeight - client.cameraFollowHeight * 1320750875) / 80 * 1331475219;
			}
		} catch (RuntimeException e) {
			// Any RuntimeException from the world lookups or array reads is rethrown through
			// ErrorWrapper.wrap under the label "ae.hr()". Examples are a null world or an offset
			// table smaller than the window. By that point pitch and yaw may already have been
			// changed.
			throw ErrorWrapper.wrap(e, "ae.hr(" + ')');
		}
	}
}
