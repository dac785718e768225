package unnamed;

public class GpuInfo {
	/** PCI vendor id (4098 and 4318 are tested by the system probes); read as -1997001775 * vendorId. */
	public int vendorId;
	/** Driver version; only its low 48 bits are read, as -888169491940115569L * driverVersion. */
	public long driverVersion;
}
