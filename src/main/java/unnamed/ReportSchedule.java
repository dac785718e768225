package unnamed;

/**
 * When the game tick next asks for a memory report (GameLoop: 30 seconds after the last one was
 * sent; written with 1440296647038234043L, read with -5523753293351727245L).
 */
public class ReportSchedule {
	static long nextReportTime;
}
