package unnamed;

/**
 * A record parsed from a byte array: a version that must equal EXPECTED_VERSION, a name, and three
 * arrays whose lengths come from the header. The class also holds static helpers, among them the
 * opcode dispatcher.
 */
public class hv {

    /**
     * The only version accepted. Any other leading value is rejected before the name or any count
     * is read.
     */
    final static int EXPECTED_VERSION = 4;
    String name;
    hr[] hrFirst;
    hr[] hrSecond;
    hj[] hjItems;
    final static int OTHER_SIZE = 2;
    final static int MAX_SIZE = 256;

    /**
     * Parses data straight away. RuntimeExceptions coming out of readBody are rethrown through
     * aiz.n with the tag "hv.<init>()".
     */
    public hv(byte[] data) throws anu {
        try {
            // The byte 24 only fills readBody's unused parameter.
            readBody(data, (byte) 24);
        } catch (RuntimeException e) {
            throw aiz.n(e, "hv.<init>(" + ')');
        }
    }

    /**
     * Reads the layout in this exact order: version, name, the three counts, then every hrFirst
     * element, then every hrSecond element, then every hjItems element. All three counts come
     * before any element, so reordering a count or a loop shifts every later read.
     * readWithoutGuard follows the same layout and has to change with it.
     */
    void readBody(byte[] data, byte unused) throws anu {
        try {
            // All reads below go through this one reader, in order. The sequence of calls is
            // therefore the layout of the data.
            hp in = new hp(data);

            // The version is checked first. A mismatch throws anu, given this instance, the value
            // found and 4, before any field is assigned.
            int version = in.t(-1937413352);
            if (version != EXPECTED_VERSION) {
                throw new anu(this, version, EXPECTED_VERSION);
            }

            // name is assigned here, before the counts are read. A failure after this point leaves
            // the new name in place alongside whatever the arrays held before.
            name = in.n(-292661590);

            // A count of zero gives an empty array, and its loop reads nothing. A negative count
            // throws NegativeArraySizeException here, which is then wrapped by the catch below.
            hrFirst = new hr[in.t(153326158)];
            hrSecond = new hr[in.t(52220826)];
            // Each array is replaced as soon as its count is read, so a later failure can leave
            // arrays sized but only partly filled, with null entries beyond the last one read.
            hjItems = new hj[in.t(-508829791)];

            // Each element is created and then filled from the reader before the next one. A
            // failure inside t leaves that slot holding an unfilled hr and the remaining slots
            // null.
            for (int i = 0; i < hrFirst.length; i++) {
                hrFirst[i] = new hr();
                hrFirst[i].t(in, -1292392178);
            }
            for (int i = 0; i < hrSecond.length; i++) {
                hrSecond[i] = new hr();
                hrSecond[i].t(in, -1574298484);
            }
            // The hj items come last. Anything left in data after the last item is not read.
            for (int i = 0; i < hjItems.length; i++) {
                hjItems[i] = new hj();
                hjItems[i].t(in, (byte) -14);
            }
        } catch (RuntimeException e) {
            // RuntimeExceptions raised while parsing are rethrown through aiz.n with the tag
            // "hv.t()".
            throw aiz.n(e, "hv.t(" + ')');
        }
    }

    /**
     * Same layout and order as readBody: version, name, three counts, then the hrFirst, hrSecond
     * and hjItems elements. RuntimeExceptions propagate as thrown, with no aiz.n wrapping. Called
     * on an existing instance, it replaces the fields as it goes, so a failure part way leaves a
     * mix of new and earlier values.
     */
    void readWithoutGuard(byte[] data) throws anu {
        hp in = new hp(data);

        // A version other than 4 throws anu before any field here is changed. An instance read
        // earlier keeps all of its previous contents.
        int version = in.t(-1759275060);
        if (version != EXPECTED_VERSION) {
            throw new anu(this, version, EXPECTED_VERSION);
        }

        name = in.n(889194413);

        // All three counts are read before any element, exactly as in readBody. Negative counts
        // throw NegativeArraySizeException unwrapped.
        hrFirst = new hr[in.t(-171926407)];
        hrSecond = new hr[in.t(385936869)];
        hjItems = new hj[in.t(385019799)];

        for (int i = 0; i < hrFirst.length; i++) {
            hrFirst[i] = new hr();
            hrFirst[i].t(in, -724185951);
        }
        for (int i = 0; i < hrSecond.length; i++) {
            hrSecond[i] = new hr();
            hrSecond[i].t(in, 384467394);
        }
        for (int i = 0; i < hjItems.length; i++) {
            hjItems[i] = new hj();
            hjItems[i].t(in, (byte) -29);
        }
    }

    /**
     * Opcode dispatcher. It runs exactly one handler per instruction and passes it the frame.
     * Handled values are 0 through 1223, except 396, 750, 877, 1046 and 1112. Any other value,
     * those five included, reaches the default and throws. The trailing numeric argument of each
     * call is typed int, byte or short to match its target, so copying a call to another target
     * has to follow that target's parameter type.
     */
    static final void execute(rh instruction, xt frame, int unused) throws ant, anr {
        try {
            // The case value is the stored aun field multiplied by -1638294871, not aun itself. A
            // new opcode has to be matched against that product.
            switch (instruction.aun * -1638294871) {
                case 0:
                    sv.ahu(frame, 1061498167);
                    break;
                case 1:
                    tv.pv(frame, -453892838);
                    break;
                case 2:
                    ii.aib(frame, (byte) 24);
                    break;
                case 3:
                    pw.xz(frame, -1427331590);
                    break;
                case 4:
                    vt.ud(frame, 65535);
                    break;
                case 5:
                    zr.ast(frame, 1217861773);
                    break;
                case 6:
                    xj.av(frame, (byte) 1);
                    break;
                case 7:
                    so.kv(frame, (short) -4213);
                    break;
                case 8:
                    aet.w(frame, 173299048);
                    break;
                case 9:
                    ay.asu(frame, 1066472225);
                    break;
                case 10:
                    ol.wt(frame, (byte) 11);
                    break;
                case 11:
                    ak.lt(frame, (byte) -57);
                    break;
                case 12:
                    xs.yb(frame, (byte) -41);
                    break;
                case 13:
                    rn.sa(frame, -446861293);
                    break;
                case 14:
                    dr.ad(frame, (byte) -104);
                    break;
                case 15:
                    gk.mo(frame, -2078245977);
                    break;
                case 16:
                    he.sw(frame, -553802607);
                    break;
                case 17:
                    jh.axr(frame, (byte) -120);
                    break;
                case 18:
                    mz.ajs(frame, -1427522294);
                    break;
                case 19:
                    aio.aul(frame, 465747558);
                    break;
                case 20:
                    dl.jl(frame, -1141171543);
                    break;
                case 21:
                    eh.afg(frame, (short) 2763);
                    break;
                case 22:
                    ze.ame(frame, 956325018);
                    break;
                case 23:
                    la.alk(frame, -1668673489);
                    break;
                case 24:
                    p.aht(frame, (byte) 87);
                    break;
                case 25:
                    acn.xu(frame, -718738131);
                    break;
                case 26:
                    hq.anz(frame, -146808902);
                    break;
                case 27:
                    rf.u(frame, -1109949536);
                    break;
                case 28:
                    // Opcode 28 is handled in this class and always leaves two more values on the
                    // frame.
                    pushLookup(frame, -1634401723);
                    break;
                case 29:
                    ta.cr(frame, -1807549653);
                    break;
                case 30:
                    hu.acn(frame, -566461430);
                    break;
                case 31:
                    da.pw(frame, 448054419);
                    break;
                case 32:
                    aqt.rw(frame, -838328541);
                    break;
                case 33:
                    akf.if__2(frame, -256654599);
                    break;
                case 34:
                    ew.vc(frame, -1112425155);
                    break;
                case 35:
                    iw.dv(frame, (byte) 31);
                    break;
                case 36:
                    sf.oh(frame, -1963833312);
                    break;
                case 37:
                    pe.acp(frame, -844693097);
                    break;
                case 38:
                    xo.zk(frame, (byte) 23);
                    break;
                case 39:
                    px.akg(frame, 865295055);
                    break;
                case 40:
                    // ss.ar is also the handler for 1002 (false, false) and 1104 (true, false).
                    // Only the two flags differ, so changing ss.ar changes all three opcodes.
                    ss.ar(frame, true, true, (byte) 90);
                    break;
                case 41:
                    qg.in(frame, (byte) 27);
                    break;
                case 42:
                    jp.mv(frame, 720711091);
                    break;
                case 43:
                    em.mj(frame, 1693358762);
                    break;
                case 44:
                    up.ah(frame, 2040533931);
                    break;
                case 45:
                    sp.ajn(frame, -289794249);
                    break;
                case 46:
                    agj.l(frame, (byte) -17);
                    break;
                case 47:
                    f.ado(frame, 978741264);
                    break;
                case 48:
                    me.akq(frame, (byte) -91);
                    break;
                case 49:
                    ug.alg(frame, 284784519);
                    break;
                case 50:
                    wz.aby(frame, (byte) 79);
                    break;
                case 51:
                    de.x(frame, -226194240);
                    break;
                case 52:
                    amg.rj(frame, -2033796265);
                    break;
                case 53:
                    aqc.akm(frame, (byte) 2);
                    break;
                case 54:
                    fr.avu(frame, -2004513521);
                    break;
                case 55:
                    aft.ajl(frame, -2041709261);
                    break;
                case 56:
                    wr.ku(frame, (byte) -106);
                    break;
                case 57:
                    my.sc(frame, (byte) 0);
                    break;
                case 58:
                    pz.acq(frame, (short) 255);
                    break;
                case 59:
                    eu.atq(frame, 1592249128);
                    break;
                case 60:
                    wj.ati(frame, -2141386561);
                    break;
                case 61:
                    dq.sf(frame, 65280);
                    break;
                case 62:
                    uo.afu(frame, -15613717);
                    break;
                case 63:
                    abu.aky(frame, 202880687);
                    break;
                case 64:
                    zs.nf(frame, -1363231457);
                    break;
                case 65:
                    nl.tj(frame, 952453703);
                    break;
                case 66:
                    mj.aut(frame, (byte) 0);
                    break;
                case 67:
                    ve.apu(frame, 1599800709);
                    break;
                case 68:
                    qo.ard(frame, -910485588);
                    break;
                case 69:
                    qh.asc(frame, 336778787);
                    break;
                case 70:
                    ab.kt(frame, 934695937);
                    break;
                case 71:
                    xx.wl(frame, -1440226756);
                    break;
                case 72:
                    mp.yk(frame, 805577093);
                    break;
                case 73:
                    iq.ic(frame, (byte) 60);
                    break;
                case 74:
                    any.avj(frame, 5003591);
                    break;
                case 75:
                    pm.jt(frame, -286181139);
                    break;
                case 76:
                    ss.af(frame, (byte) 43);
                    break;
                case 77:
                    abj.qa(frame, (short) 7992);
                    break;
                case 78:
                    tc.tx(frame, 2125181309);
                    break;
                case 79:
                    nj.q(frame, (short) 12691);
                    break;
                case 80:
                    rc.aoa(frame, -1862436725);
                    break;
                case 81:
                    mz.jv(frame, 2005606650);
                    break;
                case 82:
                    afe.jd(frame, -174482637);
                    break;
                case 83:
                    qx.aem(frame, 1773780778);
                    break;
                case 84:
                    mb.auz(frame, -597895334);
                    break;
                case 85:
                    aat.aq(frame, -1967861298);
                    break;
                case 86:
                    qb.amt(frame, 1435703375);
                    break;
                case 87:
                    di.aih(frame, -403817343);
                    break;
                case 88:
                    eo.aqb(frame, -2080051361);
                    break;
                case 89:
                    fq.ajw(frame, 1127751041);
                    break;
                case 90:
                    gs.alw(frame, -77556977);
                    break;
                case 91:
                    qy.aft(frame, (byte) 16);
                    break;
                case 92:
                    r.aah(frame, -1499397922);
                    break;
                case 93:
                    arm.arz(frame, -1875327987);
                    break;
                case 94:
                    eg.acv(frame, 630968029);
                    break;
                case 95:
                    yo.aqw(frame, -1438407559);
                    break;
                case 96:
                    jl.awc(frame, (byte) -30);
                    break;
                case 97:
                    wu.aac(frame, (short) 1045);
                    break;
                case 98:
                    uy.anf(frame, 1595892036);
                    break;
                case 99:
                    arq.aui(frame, -74725092);
                    break;
                case 100:
                    ja.adr(frame, (short) 1104);
                    break;
                case 101:
                    su.ahx(frame, (short) 10112);
                    break;
                case 102:
                    ani.da(frame, (byte) 45);
                    break;
                case 103:
                    nj.ahq(frame, (byte) 37);
                    break;
                case 104:
                    el.y(frame, 1272260243);
                    break;
                case 105:
                    m.ani(frame, (byte) 16);
                    break;
                case 106:
                    ik.wy(frame, -14859717);
                    break;
                case 107:
                    abg.cb(frame, -407189779);
                    break;
                case 108:
                    z.agx(frame, -471703235);
                    break;
                case 109:
                    hn.iq(frame, 1022086524);
                    break;
                case 110:
                    sw.bg(frame, -1502549487);
                    break;
                case 111:
                    mv.gn(frame, (byte) -51);
                    break;
                case 112:
                    aan.g(frame, 290079252);
                    break;
                case 113:
                    afo.awa(frame, (byte) -25);
                    break;
                case 114:
                    vs.vk(frame, -1347882136);
                    break;
                case 115:
                    pk.zg(frame, -1026002234);
                    break;
                case 116:
                    qk.asf(frame, (byte) -102);
                    break;
                case 117:
                    q.zz(frame, (byte) 65);
                    break;
                case 118:
                    wp.z(frame, (byte) 84);
                    break;
                case 119:
                    // jf.bq also handles opcode 540 with false as the first argument. The two
                    // opcodes differ only in that flag.
                    jf.bq(true, frame, -1937172052);
                    break;
                case 120:
                    am.aty(frame, (short) -22975);
                    break;
                case 121:
                    tr.aoz(frame, 772360756);
                    break;
                case 122:
                    uc.yd(frame, 2045979379);
                    break;
                case 123:
                    vd.yg(frame, (byte) -9);
                    break;
                case 124:
                    aas.adb(frame, -993637540);
                    break;
                case 125:
                    acs.td(frame, 1273409701);
                    break;
                case 126:
                    cd.ym(frame, -2035518457);
                    break;
                case 127:
                    // wk.ae also handles opcode 715 with true as the flag. The two opcodes share
                    // one body.
                    wk.ae(frame, false, 882576272);
                    break;
                case 128:
                    acg.wo(frame, 370058527);
                    break;
                case 129:
                    jl.zh(frame, 2024004052);
                    break;
                case 130:
                    cs.im(frame, -876024329);
                    break;
                case 131:
                    zn.hw(frame, -1530804208);
                    break;
                case 132:
                    l.aly(frame, -2046229757);
                    break;
                case 133:
                    s.ww(frame, (short) -10836);
                    break;
                case 134:
                    tu.ady(frame, (byte) 49);
                    break;
                case 135:
                    mx.aot(frame, -244982500);
                    break;
                case 136:
                    yx.vj(frame, 2082307758);
                    break;
                case 137:
                    wu.ac(frame, -518425345);
                    break;
                case 138:
                    xa.aux(frame, 1849823147);
                    break;
                case 139:
                    ako.zq(frame, -1580457623);
                    break;
                case 140:
                    in.afq(frame, (byte) -35);
                    break;
                case 141:
                    sx.uk(frame, (byte) -19);
                    break;
                case 142:
                    fg.aaa(frame, 717927929);
                    break;
                case 143:
                    lm.aqr(frame, -577899301);
                    break;
                case 144:
                    tk.ly(frame, (byte) 1);
                    break;
                case 145:
                    rb.qo(frame, (byte) 78);
                    break;
                case 146:
                    sj.ami(frame, 1878982123);
                    break;
                case 147:
                    ag.ach(frame, -982118267);
                    break;
                case 148:
                    fz.dk(frame, -1195299792);
                    break;
                case 149:
                    va.eg(frame, 428594760);
                    break;
                case 150:
                    sy.je(frame, (short) 10636);
                    break;
                case 151:
                    uy.atv(frame, (short) 6223);
                    break;
                case 152:
                    pd.sb(frame, (byte) 88);
                    break;
                case 153:
                    yo.alh(frame, (byte) 7);
                    break;
                case 154:
                    qp.ow(frame, 1232222599);
                    break;
                case 155:
                    rz.vf(frame, (byte) 15);
                    break;
                case 156:
                    sl.as(frame, 800622619);
                    break;
                case 157:
                    aav.apz(frame, (byte) 116);
                    break;
                case 158:
                    sp.agp(frame, (byte) 21);
                    break;
                case 159:
                    ajb.wb(frame, (byte) -40);
                    break;
                case 160:
                    uv.xn(frame, 777075995);
                    break;
                case 161:
                    eb.asx(frame, (byte) 0);
                    break;
                case 162:
                    tz.mm(frame, -252230831);
                    break;
                case 163:
                    fc.ask(frame, -2031255183);
                    break;
                case 164:
                    ef.il(frame, 2081641704);
                    break;
                case 165:
                    pj.arp(frame, -653465174);
                    break;
                case 166:
                    px.ub(frame, (byte) 27);
                    break;
                case 167:
                    zo.wz(frame, -615999506);
                    break;
                case 168:
                    abi.aom(frame, (byte) 1);
                    break;
                case 169:
                    tn.agw(frame, -1178159214);
                    break;
                case 170:
                    nn.fv(frame, 1389813154);
                    break;
                case 171:
                    ds.aod(frame, -1489783396);
                    break;
                case 172:
                    sq.alc(frame, 1768572513);
                    break;
                case 173:
                    ek.yw(frame, (byte) -107);
                    break;
                case 174:
                    pm.zb(frame, 305952130);
                    break;
                case 175:
                    ahp.g(frame, -406691048);
                    break;
                case 176:
                    arx.axe(frame, -4118912);
                    break;
                case 177:
                    abq.aqd(frame, -2039445390);
                    break;
                case 178:
                    lp.auw(frame, 2056557892);
                    break;
                case 179:
                    uu.avd(frame, -1118693791);
                    break;
                case 180:
                    de.nv(frame, 456189620);
                    break;
                case 181:
                    ug.apg(frame, -1636484744);
                    break;
                case 182:
                    ie.adj(frame, -1992926866);
                    break;
                case 183:
                    om.nl(frame, -1667646792);
                    break;
                case 184:
                    yr.jb(frame, -912523485);
                    break;
                case 185:
                    ij.aiu(frame, -1463383741);
                    break;
                case 186:
                    q.sq(frame, -383792538);
                    break;
                case 187:
                    fo.wp(frame, (byte) 30);
                    break;
                case 188:
                    la.lb(frame, -55924934);
                    break;
                case 189:
                    xg.pj(frame, (byte) 76);
                    break;
                case 190:
                    wk.aiw(frame, 1925017928);
                    break;
                case 191:
                    ag.qx(frame, (byte) 43);
                    break;
                case 192:
                    vu.tp(frame, -950098764);
                    break;
                case 193:
                    ags.awh(frame, (byte) -49);
                    break;
                case 194:
                    ov.atf(frame, (byte) -100);
                    break;
                case 195:
                    um.os(frame, (byte) -63);
                    break;
                case 196:
                    ph.amp(frame, -2147133947);
                    break;
                case 197:
                    en.awr(frame, (byte) 21);
                    break;
                case 198:
                    eu.lx(frame, -1080344201);
                    break;
                case 199:
                    oa.f(frame, 1178900128);
                    break;
                case 200:
                    af.abe(frame, -1191110731);
                    break;
                case 201:
                    abu.ako(frame, 758028845);
                    break;
                case 202:
                    qk.ajo(frame, 369490063);
                    break;
                case 203:
                    fc.j(frame, 1338057287);
                    break;
                case 204:
                    pg.ajb(frame, (short) 245);
                    break;
                case 205:
                    is.ay(frame, -1948832131);
                    break;
                case 206:
                    ga.asw(frame, 131088661);
                    break;
                case 207:
                    a.afb(frame, (byte) 4);
                    break;
                case 208:
                    em.zi(frame, -1368311594);
                    break;
                case 209:
                    fs.ii(frame, -651898565);
                    break;
                case 210:
                    alb.nd(frame, -2113461960);
                    break;
                case 211:
                    wf.afi(frame, -1279043825);
                    break;
                case 212:
                    qg.qe(frame, (byte) 61);
                    break;
                case 213:
                    qp.anj(frame, -1711044932);
                    break;
                case 214:
                    fk.aez(frame, (byte) 22);
                    break;
                case 215:
                    px.aor(frame, -2071845558);
                    break;
                case 216:
                    yg.aij(frame, 476112573);
                    break;
                case 217:
                    jx.qu(frame, -679844583);
                    break;
                case 218:
                    po.ge(frame, (byte) 61);
                    break;
                case 219:
                    eb.alr(frame, (byte) -61);
                    break;
                case 220:
                    iy.fg(frame, 1576354915);
                    break;
                case 221:
                    ach.ny(frame, 1337891299);
                    break;
                case 222:
                    ek.n(frame, (short) -2747);
                    break;
                case 223:
                    tr.zf(frame, 2004901648);
                    break;
                case 224:
                    amh.un(frame, 65280);
                    break;
                case 225:
                    ac.e(frame, -1683992611);
                    break;
                case 226:
                    x.auu(frame, (byte) -31);
                    break;
                case 227:
                    pv.akb(frame, 1905578742);
                    break;
                case 228:
                    mu.pi(frame, (byte) 67);
                    break;
                case 229:
                    mb.asb(frame, (byte) 23);
                    break;
                case 230:
                    xl.afr(frame, 805616823);
                    break;
                case 231:
                    yj.atx(frame, 2049816979);
                    break;
                case 232:
                    td.anq(frame, -680607369);
                    break;
                case 233:
                    qd.aav(frame, -2062641830);
                    break;
                case 234:
                    qq.f(frame, -2089271269);
                    break;
                case 235:
                    ge.a(frame, (byte) -19);
                    break;
                case 236:
                    xd.axs(frame, -2075797268);
                    break;
                case 237:
                    client.ara(frame, 903014934);
                    break;
                case 238:
                    el.au(frame, (byte) -33);
                    break;
                case 239:
                    tm.alq(frame, -34510457);
                    break;
                case 240:
                    st.awx(frame, 1369709297);
                    break;
                case 241:
                    hg.amg(frame, -357036303);
                    break;
                case 242:
                    hs.t(frame, -1086093798);
                    break;
                case 243:
                    abi.qn(frame, -597604660);
                    break;
                case 244:
                    mo.aix(frame, -869908620);
                    break;
                case 245:
                    me.rl(frame, -1926977236);
                    break;
                case 246:
                    ld.sl(frame, 247330862);
                    break;
                case 247:
                    i.gt(frame, -947699934);
                    break;
                case 248:
                    hf.jr(frame, -646137493);
                    break;
                case 249:
                    hh.axi(frame, (byte) 107);
                    break;
                case 250:
                    ov.aef(frame, (byte) 32);
                    break;
                case 251:
                    px.vx(frame, -1016346609);
                    break;
                case 252:
                    ck.anp(frame, 1843189907);
                    break;
                case 253:
                    hp.aog(frame, -1924105873);
                    break;
                case 254:
                    ee.aug(frame, (short) 10532);
                    break;
                case 255:
                    pg.als(frame, 1146545946);
                    break;
                case 256:
                    z.ahz(frame, 376098532);
                    break;
                case 257:
                    pt.aep(frame, (byte) 7);
                    break;
                case 258:
                    yf.kg(frame, 2091045535);
                    break;
                case 259:
                    de.nb(frame, -948269354);
                    break;
                case 260:
                    kt.ji(frame, (byte) -1);
                    break;
                case 261:
                    nk.zt(frame, 2033127491);
                    break;
                case 262:
                    qd.akl(frame, -1421823482);
                    break;
                case 263:
                    jq.cc(frame, -327740003);
                    break;
                case 264:
                    iw.arj(frame, -138864188);
                    break;
                case 265:
                    apa.ca(frame, (byte) -66);
                    break;
                case 266:
                    arn.hf(frame, (byte) 7);
                    break;
                case 267:
                    zk.aaq(frame, (byte) 1);
                    break;
                case 268:
                    fh.ab(frame, (byte) 99);
                    break;
                case 269:
                    fw.ave(frame, -357791621);
                    break;
                case 270:
                    aw.aic(frame, (short) -32768);
                    break;
                case 271:
                    ji.ael(frame, -37764356);
                    break;
                case 272:
                    ho.aon(frame, 2140252543);
                    break;
                case 273:
                    j.avp(frame, 115784915);
                    break;
                case 274:
                    cs.ahc(frame, (byte) 20);
                    break;
                case 275:
                    wa.ald(frame, 261722495);
                    break;
                case 276:
                    xu.hm(frame, (byte) -66);
                    break;
                case 277:
                    rd.ake(frame, -990849276);
                    break;
                case 278:
                    alb.aje(frame, (byte) 5);
                    break;
                case 279:
                    aao.o(frame, (byte) -34);
                    break;
                case 280:
                    ed.agq(frame, -31974035);
                    break;
                case 281:
                    dv.amy(frame, (byte) -33);
                    break;
                case 282:
                    akm.ari(frame, -111028825);
                    break;
                case 283:
                    l.ank(frame, 940034132);
                    break;
                case 284:
                    cd.ob(frame, -1846654638);
                    break;
                case 285:
                    amz.qg(frame, -1779537663);
                    break;
                case 286:
                    gn.ads(frame, (byte) 6);
                    break;
                case 287:
                    qx.aio(frame, (byte) -35);
                    break;
                case 288:
                    py.ahh(frame, (byte) -1);
                    break;
                case 289:
                    ij.acf(frame, -1801175445);
                    break;
                case 290:
                    fd.art(frame, 2131575747);
                    break;
                case 291:
                    ff.ajc(frame, -1336268006);
                    break;
                case 292:
                    zo.qc(frame, -846918227);
                    break;
                case 293:
                    anp.apr(frame, -1275820390);
                    break;
                case 294:
                    hb.arw(frame, 1014530672);
                    break;
                case 295:
                    fk.bc(frame, -572841695);
                    break;
                case 296:
                    ai.by(frame, -143212102);
                    break;
                case 297:
                    jl.aqt(frame, (short) -19342);
                    break;
                case 298:
                    vl.aag(frame, (byte) -53);
                    break;
                case 299:
                    ant.avg(frame, (byte) 30);
                    break;
                case 300:
                    jx.atr(frame, 962389273);
                    break;
                case 301:
                    hn.ale(frame, 127328826);
                    break;
                case 302:
                    xt.abc(frame, 547906967);
                    break;
                case 303:
                    pm.aie(frame, (byte) -111);
                    break;
                case 304:
                    wu.ary(frame, -665191791);
                    break;
                case 305:
                    agy.ack(frame, 122933880);
                    break;
                case 306:
                    abg.ars(frame, -1433947667);
                    break;
                case 307:
                    ii.sg(frame, -1819469080);
                    break;
                case 308:
                    gg.gr(frame, -892043592);
                    break;
                case 309:
                    pl.ab(frame, (byte) 23);
                    break;
                case 310:
                    ps.mn(frame, (byte) 8);
                    break;
                case 311:
                    rg.l(frame, (byte) 75);
                    break;
                case 312:
                    dt.kh(frame, 1165666824);
                    break;
                case 313:
                    vy.ahd(frame, (byte) 60);
                    break;
                case 314:
                    ug.v(frame, 845832826);
                    break;
                case 315:
                    s.adp(frame, 948908461);
                    break;
                case 316:
                    xa.yh(frame, (byte) 48);
                    break;
                case 317:
                    fv.aa(frame, (short) 14132);
                    break;
                case 318:
                    ha.bp(frame, (byte) -95);
                    break;
                case 319:
                    ga.ag(frame, 1893948505);
                    break;
                case 320:
                    wl.auq(frame, (byte) 14);
                    break;
                case 321:
                    fc.aan(frame, -1040813047);
                    break;
                case 322:
                    aad.aip(frame, -1278725692);
                    break;
                case 323:
                    yx.p(frame, -1541383189);
                    break;
                case 324:
                    we.acm(frame, (byte) -54);
                    break;
                case 325:
                    xm.sy(frame, 289576068);
                    break;
                case 326:
                    ec.aat(frame, 766293930);
                    break;
                case 327:
                    ji.uh(frame, -2092586220);
                    break;
                case 328:
                    qi.cq(frame, 184492584);
                    break;
                case 329:
                    gk.yn(frame, 818302749);
                    break;
                case 330:
                    acm.nn(frame, 674130295);
                    break;
                case 331:
                    ef.of(frame, -62015111);
                    break;
                case 332:
                    py.sn(frame, -1573927286);
                    break;
                case 333:
                    pe.vs(frame, 1343899231);
                    break;
                case 334:
                    ep.arf(frame, -1567225201);
                    break;
                case 335:
                    yc.aaw(frame, 1462758777);
                    break;
                case 336:
                    ah.zj(frame, 1781836043);
                    break;
                case 337:
                    qo.ajm(frame, (byte) -99);
                    break;
                case 338:
                    mj.avw(frame, 1654930489);
                    break;
                case 339:
                    q.ea(frame, 2138133864);
                    break;
                case 340:
                    aim.aba(frame, (byte) -7);
                    break;
                case 341:
                    t.ey(frame, -1807151716);
                    break;
                case 342:
                    xp.ath(frame, 469182129);
                    break;
                case 343:
                    yx.apt(frame, 1631240480);
                    break;
                case 344:
                    uh.aii(frame, -2080318358);
                    break;
                case 345:
                    hr.atw(frame, (short) -28476);
                    break;
                case 346:
                    zw.atu(frame, -2001285595);
                    break;
                case 347:
                    oy.kc(frame, 1527417795);
                    break;
                case 348:
                    cq.aak(frame, 1405163675);
                    break;
                case 349:
                    ps.kn(frame, -819177050);
                    break;
                case 350:
                    aak.rb(frame, 966309423);
                    break;
                case 351:
                    abg.xa(frame, -620559328);
                    break;
                case 352:
                    rn.anb(frame, 2071133701);
                    break;
                case 353:
                    zj.anx(frame, (byte) 13);
                    break;
                case 354:
                    ui.iu(frame, 1744036937);
                    break;
                case 355:
                    ae.rm(frame, 932638352);
                    break;
                case 356:
                    is.aun(frame, -1912656762);
                    break;
                case 357:
                    n.arq(frame, 993627923);
                    break;
                case 358:
                    su.si(frame, 1819530496);
                    break;
                case 359:
                    mn.ss(frame, (short) -24513);
                    break;
                case 360:
                    a.avv(frame, (byte) 77);
                    break;
                case 361:
                    ws.xh(frame, (short) -835);
                    break;
                case 362:
                    sv.abv(frame, (byte) 120);
                    break;
                case 363:
                    po.eb(frame, 2001635201);
                    break;
                case 364:
                    ur.wn(frame, 1640140955);
                    break;
                case 365:
                    tm.uz(frame, -2099236671);
                    break;
                case 366:
                    af.amc(frame, 1834905386);
                    break;
                case 367:
                    pj.lw(frame, (byte) 78);
                    break;
                case 368:
                    ol.amh(frame, -1675625811);
                    break;
                case 369:
                    ld.nw(frame, (short) 8579);
                    break;
                case 370:
                    io.anw(frame, -1952969632);
                    break;
                case 371:
                    rh.yl(frame, 1510878194);
                    break;
                case 372:
                    ww.amz(frame, -1729147365);
                    break;
                case 373:
                    tl.xw(frame, 1961073682);
                    break;
                case 374:
                    gf.acs(frame, (byte) -24);
                    break;
                case 375:
                    abv.i(frame, -1699746657);
                    break;
                case 376:
                    ny.zd(frame, 2081643045);
                    break;
                case 377:
                    ss.aeb(frame, (byte) -59);
                    break;
                case 378:
                    yv.aoq(frame, (byte) 10);
                    break;
                case 379:
                    si.fs(frame, -65101812);
                    break;
                case 380:
                    gh.axq(frame, (byte) 50);
                    break;
                case 381:
                    aqo.aeu(frame, 1459099247);
                    break;
                case 382:
                    ur.vd(frame, 1474711951);
                    break;
                case 383:
                    pk.zm(frame, 2126607217);
                    break;
                case 384:
                    rf.ark(frame, (byte) -10);
                    break;
                case 385:
                    tb.apd(frame, (byte) -76);
                    break;
                case 386:
                    ag.dj(frame, -439329133);
                    break;
                case 387:
                    xu.awi(frame, 2061221868);
                    break;
                case 388:
                    yy.ais(frame, 1226159591);
                    break;
                case 389:
                    kt.wd(frame, (short) 13762);
                    break;
                case 390:
                    iy.aqk(frame, 220575159);
                    break;
                case 391:
                    de.d(frame, (short) -3659);
                    break;
                case 392:
                    j.su(frame, (byte) -4);
                    break;
                case 393:
                    fe.agk(frame, (byte) 6);
                    break;
                case 394:
                    gc.avq(frame, (byte) 76);
                    break;
                case 395:
                    zk.pf(frame, -2010260524);
                    break;
                // No case 396 comes before this one, so value 396 falls to the default and throws.
                case 397:
                    wn.aev(frame, (byte) 78);
                    break;
                case 398:
                    tz.abq(frame, (short) 738);
                    break;
                case 399:
                    ajm.sz(frame, -117642839);
                    break;
                case 400:
                    cd.agb(frame, -1597650053);
                    break;
                case 401:
                    ge.aas(frame, (byte) 81);
                    break;
                case 402:
                    wb.jp(frame, (byte) -69);
                    break;
                case 403:
                    dl.aj(frame, 1750185696);
                    break;
                case 404:
                    dr.ye(frame, 685327520);
                    break;
                case 405:
                    ig.z(frame, 2038008753);
                    break;
                case 406:
                    fz.ant(frame, (byte) 51);
                    break;
                case 407:
                    gh.sr(frame, 141883311);
                    break;
                case 408:
                    vz.oc(frame, (byte) -1);
                    break;
                case 409:
                    sl.mk(frame, (byte) 1);
                    break;
                case 410:
                    rm.aud(frame, 485469938);
                    break;
                case 411:
                    v.abu(frame, (byte) -44);
                    break;
                case 412:
                    ajv.aay(frame, 109969347);
                    break;
                case 413:
                    rd.x(frame, -817127570);
                    break;
                case 414:
                    da.zo(frame, 1320329364);
                    break;
                case 415:
                    zg.adx(frame, 775313173);
                    break;
                case 416:
                    ym.cs(frame, -699600627);
                    break;
                case 417:
                    ue.ql(frame, 708705685);
                    break;
                case 418:
                    jb.apl(frame, -1748210753);
                    break;
                case 419:
                    abm.aop(frame, (byte) 33);
                    break;
                case 420:
                    mx.a(frame, (short) -16880);
                    break;
                case 421:
                    aj.vn(frame, 791046579);
                    break;
                case 422:
                    rf.ahy(frame, -2020281690);
                    break;
                case 423:
                    iu.abg(frame, -1890271401);
                    break;
                case 424:
                    vg.aee(frame, (byte) 1);
                    break;
                case 425:
                    alz.alu(frame, 65280);
                    break;
                case 426:
                    oi.ams(frame, -1202089630);
                    break;
                case 427:
                    aha.ct(frame, 1689712475);
                    break;
                case 428:
                    ame.aey(frame, 1558303541);
                    break;
                case 429:
                    // Opcode 429 is handled in this class. It pops one value and clears client.dc.
                    handleOp429(frame, 1765669145);
                    break;
                case 430:
                    th.amo(frame, 1239022665);
                    break;
                case 431:
                    wb.ajy(frame, -538098271);
                    break;
                case 432:
                    zz.u(frame, (byte) -71);
                    break;
                case 433:
                    is.avr(frame, 333955940);
                    break;
                case 434:
                    cp.aoc(frame, 427853426);
                    break;
                case 435:
                    ja.xe(frame, -1251773332);
                    break;
                case 436:
                    fd.acd(frame, (byte) 116);
                    break;
                case 437:
                    hh.dp(frame, 1150568945);
                    break;
                case 438:
                    px.vv(frame, 74077110);
                    break;
                case 439:
                    we.mz(frame, 1561893813);
                    break;
                case 440:
                    wt.j(frame, 2112764730);
                    break;
                case 441:
                    fc.aua(frame, -1580628906);
                    break;
                case 442:
                    abo.ahr(frame, (byte) 1);
                    break;
                case 443:
                    oy.akn(frame, (short) -26669);
                    break;
                case 444:
                    ak.agi(frame, 83911303);
                    break;
                case 445:
                    jp.awf(frame, (byte) 82);
                    break;
                case 446:
                    pj.aos(frame, -178635048);
                    break;
                case 447:
                    oi.md(frame, 600701963);
                    break;
                case 448:
                    va.aex(frame, -924468655);
                    break;
                case 449:
                    ahj.ut(frame, -1574710296);
                    break;
                case 450:
                    rc.xj(frame, (byte) -125);
                    break;
                case 451:
                    aho.alx(frame, -1874529214);
                    break;
                case 452:
                    pg.awd(frame, (byte) 2);
                    break;
                case 453:
                    ps.xl(frame, 1359902943);
                    break;
                case 454:
                    fo.bx(frame, 1054173406);
                    break;
                case 455:
                    pp.amj(frame, -2035858541);
                    break;
                case 456:
                    dq.va(frame, (byte) -33);
                    break;
                case 457:
                    tz.x(frame, (byte) -11);
                    break;
                case 458:
                    pi.agm(frame, 1937266700);
                    break;
                case 459:
                    alv.ir(frame, 542365959);
                    break;
                case 460:
                    lq.axc(frame, 1052811017);
                    break;
                case 461:
                    qu.qz(frame, -540380342);
                    break;
                case 462:
                    om.asg(frame, 651687367);
                    break;
                case 463:
                    xb.pa(frame, (byte) 65);
                    break;
                case 464:
                    xu.alp(frame, -1836676510);
                    break;
                case 465:
                    xy.aso(frame, 2141987228);
                    break;
                case 466:
                    n.xd(frame, 1093658384);
                    break;
                case 467:
                    yp.awq(frame, (byte) 33);
                    break;
                case 468:
                    // Opcode 468 is handled in this class and leaves the frame untouched.
                    handleOp468(frame, -1979125761);
                    break;
                case 469:
                    pd.avo(frame, (byte) 11);
                    break;
                case 470:
                    sf.w(frame, -72041868);
                    break;
                case 471:
                    ali.hs(frame, 1930171445);
                    break;
                case 472:
                    pj.aao(frame, -1810090875);
                    break;
                case 473:
                    jx.axt(frame, 1546102529);
                    break;
                case 474:
                    aka.up(frame, -1323200678);
                    break;
                case 475:
                    aee.aci(frame, (byte) -32);
                    break;
                case 476:
                    ky.abf(frame, -1745871794);
                    break;
                case 477:
                    fp.asy(frame, (byte) 12);
                    break;
                case 478:
                    ts.za(frame, (byte) -35);
                    break;
                case 479:
                    afo.aww(frame, (byte) 50);
                    break;
                case 480:
                    nh.ajv(frame, 176787491);
                    break;
                case 481:
                    n.vm(frame, (byte) 5);
                    break;
                case 482:
                    la.aeo(frame, -1764511419);
                    break;
                case 483:
                    ae.ajk(frame, 770436591);
                    break;
                case 484:
                    zz.aeh(frame, (byte) 72);
                    break;
                case 485:
                    ha.ama(frame, -2116899439);
                    break;
                case 486:
                    uf.di(frame, 32068058);
                    break;
                case 487:
                    kt.lu(frame, -618795232);
                    break;
                case 488:
                    po.kk(frame, 1899082913);
                    break;
                case 489:
                    uk.iw(frame, -1686226486);
                    break;
                case 490:
                    lh.arb(frame, -58506179);
                    break;
                case 491:
                    ra.avn(frame, 2123572991);
                    break;
                case 492:
                    mw.atj(frame, (short) -30762);
                    break;
                case 493:
                    ey.fc(frame, (byte) -43);
                    break;
                case 494:
                    il.ahw(frame, -2115871411);
                    break;
                case 495:
                    tr.al(frame, (byte) -2);
                    break;
                case 496:
                    ov.ada(frame, (byte) 44);
                    break;
                case 497:
                    jf.aph(frame, -546950938);
                    break;
                case 498:
                    sc.aim(frame, (byte) -2);
                    break;
                case 499:
                    ii.agd(frame, (byte) 114);
                    break;
                case 500:
                    afw.bb(frame, (byte) 53);
                    break;
                case 501:
                    vp.afs(frame, 2062526926);
                    break;
                case 502:
                    ej.aqq(frame, -733837439);
                    break;
                case 503:
                    vp.yi(frame, (byte) 69);
                    break;
                case 504:
                    cq.ahl(frame, -107183196);
                    break;
                case 505:
                    pe.ahm(frame, -727568553);
                    break;
                case 506:
                    vq.agu(frame, 1756903308);
                    break;
                case 507:
                    pn.zw(frame, 2015606318);
                    break;
                case 508:
                    h.hh(frame, (byte) 104);
                    break;
                case 509:
                    vg.aid(frame, -595895577);
                    break;
                case 510:
                    w.sm(frame, 1314039447);
                    break;
                case 511:
                    nj.ox(frame, -147844030);
                    break;
                case 512:
                    fn.aej(frame, 1101711590);
                    break;
                case 513:
                    ws.ti(frame, 725229994);
                    break;
                case 514:
                    g.ol(frame, 1514569100);
                    break;
                case 515:
                    dt.aer(frame, (byte) -70);
                    break;
                case 516:
                    cw.tw(frame, 1878713249);
                    break;
                case 517:
                    ags.axz(frame, -877815937);
                    break;
                case 518:
                    wp.ue(frame, -798808272);
                    break;
                case 519:
                    pz.ni(frame, 697826432);
                    break;
                case 520:
                    ez.apc(frame, (byte) 0);
                    break;
                case 521:
                    ui.abn(frame, -1829176741);
                    break;
                case 522:
                    zu.apa(frame, -683180101);
                    break;
                case 523:
                    ia.w(frame, (byte) -44);
                    break;
                case 524:
                    j.mb(frame, (byte) 46);
                    break;
                case 525:
                    vs.m(frame, (byte) -89);
                    break;
                case 526:
                    ajx.abm(frame, (short) -2982);
                    break;
                case 527:
                    aeq.ai(frame, -554444429);
                    break;
                case 528:
                    nc.ya(frame, -141489290);
                    break;
                case 529:
                    je.aub(frame, (byte) 8);
                    break;
                case 530:
                    im.bw(frame, 1211849200);
                    break;
                case 531:
                    dv.bj(frame, 1955480007);
                    break;
                case 532:
                    abr.cv(frame, (byte) 26);
                    break;
                case 533:
                    aad.dw(frame, -1689923444);
                    break;
                case 534:
                    cp.abi(frame, (byte) -90);
                    break;
                case 535:
                    uq.pp(frame, -1507880746);
                    break;
                case 536:
                    ih.aki(frame, -362315518);
                    break;
                case 537:
                    nu.aro(frame, (byte) 85);
                    break;
                case 538:
                    gq.o(frame, (byte) 27);
                    break;
                case 539:
                    yh.alv(frame, -1082095402);
                    break;
                case 540:
                    // This is the same target as opcode 119, with the leading flag false instead
                    // of true.
                    jf.bq(false, frame, -1881834639);
                    break;
                case 541:
                    qe.alt(frame, -523440033);
                    break;
                case 542:
                    cm.aho(frame, -2017899734);
                    break;
                case 543:
                    jm.fd(frame, (byte) -98);
                    break;
                case 544:
                    iw.js(frame, 65536);
                    break;
                case 545:
                    aw.arv(frame, 1852858557);
                    break;
                case 546:
                    ga.acc(frame, (byte) 55);
                    break;
                case 547:
                    wc.qb(frame, (byte) -81);
                    break;
                case 548:
                    sa.avt(frame, 1239022665);
                    break;
                case 549:
                    ql.tr(frame, -1765513184);
                    break;
                case 550:
                    fr.tf(frame, (byte) -53);
                    break;
                case 551:
                    vk.aup(frame, -211687077);
                    break;
                case 552:
                    p.ld(frame, (byte) 39);
                    break;
                case 553:
                    pa.agc(frame, 609237558);
                    break;
                case 554:
                    mw.pn(frame, -929075445);
                    break;
                case 555:
                    ra.aqa(frame, (byte) 35);
                    break;
                case 556:
                    aam.fx(frame, (byte) 0);
                    break;
                case 557:
                    pw.gc(frame, (byte) -27);
                    break;
                case 558:
                    hg.ahv(frame, (byte) 68);
                    break;
                case 559:
                    im.ev(frame, -1771674098);
                    break;
                case 560:
                    um.afd(frame, (byte) -10);
                    break;
                case 561:
                    ux.alb(frame, 1462171190);
                    break;
                case 562:
                    xb.aap(frame, -182369942);
                    break;
                case 563:
                    ru.tv(frame, (byte) -82);
                    break;
                case 564:
                    el.wu(frame, -1561187648);
                    break;
                case 565:
                    sx.qp(frame, -1741920230);
                    break;
                case 566:
                    wm.aru(frame, 641179213);
                    break;
                case 567:
                    iy.oa(frame, (byte) 0);
                    break;
                case 568:
                    gh.atm(frame, (byte) 89);
                    break;
                case 569:
                    n.abj(frame, 700973845);
                    break;
                case 570:
                    bd.wr(frame, 1417765037);
                    break;
                case 571:
                    pg.ul(frame, (byte) -24);
                    break;
                case 572:
                    pg.aik(frame, -1508239899);
                    break;
                case 573:
                    hc.dg(frame, -225315373);
                    break;
                case 574:
                    jw.aqp(frame, (byte) 51);
                    break;
                case 575:
                    vc.aam(frame, (byte) -24);
                    break;
                case 576:
                    ahr.wc(frame, -2022252073);
                    break;
                case 577:
                    tz.abo(frame, (byte) 0);
                    break;
                case 578:
                    xb.am(frame, 2073611512);
                    break;
                case 579:
                    jq.awg(frame, -1294107478);
                    break;
                case 580:
                    ald.sk(frame, -1864566005);
                    break;
                case 581:
                    po.yv(frame, -1141510116);
                    break;
                case 582:
                    sl.fp(frame, 2124060959);
                    break;
                case 583:
                    uc.cz(frame, 894537477);
                    break;
                case 584:
                    oi.ats(frame, (byte) 0);
                    break;
                case 585:
                    jm.df(frame, 1692720602);
                    break;
                case 586:
                    ve.tk(frame, (byte) 30);
                    break;
                case 587:
                    xv.avk(frame, (byte) -34);
                    break;
                case 588:
                    aax.uw(frame, (byte) 30);
                    break;
                case 589:
                    rb.yt(frame, -1659075191);
                    break;
                case 590:
                    fp.aw(frame, 1293557371);
                    break;
                case 591:
                    fw.amn(frame, (byte) 103);
                    break;
                case 592:
                    lp.qt(frame, 301351067);
                    break;
                case 593:
                    eh.cd(frame, 1732590675);
                    break;
                case 594:
                    r.agy(frame, 1370806773);
                    break;
                case 595:
                    qi.wv(frame, 647288796);
                    break;
                case 596:
                    gf.axa(frame, 2142919508);
                    break;
                case 597:
                    wh.sv(frame, (byte) -100);
                    break;
                case 598:
                    alt.py(frame, (byte) -67);
                    break;
                case 599:
                    cp.aax(frame, (byte) 16);
                    break;
                case 600:
                    mm.cw(frame, 403783662);
                    break;
                case 601:
                    io.acu(frame, 695688893);
                    break;
                case 602:
                    cp.asd(frame, -709726656);
                    break;
                case 603:
                    bd.ajr(frame, (byte) 2);
                    break;
                case 604:
                    iu.aqv(frame, 1548672520);
                    break;
                case 605:
                    akn.awl(frame, 1200237994);
                    break;
                case 606:
                    arw.ko(frame, (short) 23794);
                    break;
                case 607:
                    ia.hz(frame, -333089038);
                    break;
                case 608:
                    rz.asz(frame, 1377776645);
                    break;
                case 609:
                    em.ht(frame, (byte) -17);
                    break;
                case 610:
                    ry.tn(frame, (byte) 16);
                    break;
                case 611:
                    sr.bd(frame, 126978860);
                    break;
                case 612:
                    it.qk(frame, (short) -2187);
                    break;
                case 613:
                    ag.anm(frame, (short) -16790);
                    break;
                case 614:
                    vd.axy(frame, 1160281273);
                    break;
                case 615:
                    ox.aif(frame, (byte) 3);
                    break;
                case 616:
                    i.adv(frame, 259975080);
                    break;
                case 617:
                    abv.en(frame, -2139086079);
                    break;
                case 618:
                    ha.adl(frame, 1822669612);
                    break;
                case 619:
                    ib.nc(frame, 1424711576);
                    break;
                case 620:
                    pe.akz(frame, 397949767);
                    break;
                case 621:
                    nc.zx(frame, 266238824);
                    break;
                case 622:
                    akw.pm(frame, (byte) -81);
                    break;
                case 623:
                    aiy.auj(frame, 65280);
                    break;
                case 624:
                    aap.aaf(frame, (byte) 29);
                    break;
                case 625:
                    tu.akj(frame, (byte) 93);
                    break;
                case 626:
                    add.fo(frame, (byte) 9);
                    break;
                case 627:
                    gf.arl(frame, (byte) -104);
                    break;
                case 628:
                    agb.avz(frame, 990333691);
                    break;
                case 629:
                    ss.bo(frame, -2046019405);
                    break;
                case 630:
                    au.ajd(frame, 963632219);
                    break;
                case 631:
                    ac.et(frame, 2145356853);
                    break;
                case 632:
                    az.anr(frame, 2010924025);
                    break;
                case 633:
                    vq.aar(frame, (byte) -117);
                    break;
                case 634:
                    xm.vb(frame, -1955103872);
                    break;
                case 635:
                    aag.aue(frame, -1389457786);
                    break;
                case 636:
                    amf.ain(frame, -1295652589);
                    break;
                case 637:
                    if_.nj(frame, (byte) 8);
                    break;
                case 638:
                    aib.acb(frame, 687741577);
                    break;
                case 639:
                    vh.aek(frame, (byte) -116);
                    break;
                case 640:
                    aaq.auk(frame, -2120168194);
                    break;
                case 641:
                    hh.hn(frame, 506980126);
                    break;
                case 642:
                    uc.rf(frame, 1982717103);
                    break;
                case 643:
                    iy.aji(frame, 1425943434);
                    break;
                case 644:
                    akl.de(frame, -1945240833);
                    break;
                case 645:
                    xb.yo(frame, (byte) 102);
                    break;
                case 646:
                    aco.ug(frame, (byte) 98);
                    break;
                case 647:
                    ky.all(frame, 1946676213);
                    break;
                case 648:
                    wl.aqn(frame, (short) 18885);
                    break;
                case 649:
                    fj.afn(frame, -762803874);
                    break;
                case 650:
                    di.aae(frame, (short) 255);
                    break;
                case 651:
                    he.ace(frame, 871074221);
                    break;
                case 652:
                    fg.jy(frame, (byte) 6);
                    break;
                case 653:
                    ui.d(frame, (byte) -17);
                    break;
                case 654:
                    xm.aga(frame, (byte) -108);
                    break;
                case 655:
                    jc.aoe(frame, (byte) 1);
                    break;
                case 656:
                    akv.apf(frame, 121290146);
                    break;
                case 657:
                    cq.ng(frame, 2127201960);
                    break;
                case 658:
                    aht.yf(frame, 502915483);
                    break;
                case 659:
                    mf.t(frame, 1634288676);
                    break;
                case 660:
                    zs.agh(frame, (byte) 20);
                    break;
                case 661:
                    pj.bl(frame, (byte) 1);
                    break;
                case 662:
                    ek.no(frame, (byte) 92);
                    break;
                case 663:
                    mm.bm(frame, (byte) 8);
                    break;
                case 664:
                    fh.anl(frame, (short) 9446);
                    break;
                case 665:
                    z.zr(frame, -1679774347);
                    break;
                case 666:
                    in.adg(frame, (short) 14979);
                    break;
                case 667:
                    jp.iz(frame, -471329142);
                    break;
                case 668:
                    wx.awz(frame, -1617666969);
                    break;
                case 669:
                    qe.amd(frame, (byte) 1);
                    break;
                case 670:
                    cw.ahj(frame, (byte) -93);
                    break;
                case 671:
                    oy.xv(frame, -567389768);
                    break;
                case 672:
                    gk.hb(frame, -436421119);
                    break;
                case 673:
                    r.akv(frame, -1894959936);
                    break;
                case 674:
                    th.wk(frame, -1486710728);
                    break;
                case 675:
                    ja.aks(frame, -1223972243);
                    break;
                case 676:
                    zt.hq(frame, -1843361336);
                    break;
                case 677:
                    cs.afv(frame, -1451853343);
                    break;
                case 678:
                    j.aew(frame, -446001021);
                    break;
                case 679:
                    ahs.xb(frame, -1044181673);
                    break;
                case 680:
                    iz.aqc(frame, (byte) -4);
                    break;
                case 681:
                    xp.ash(frame, 1627837779);
                    break;
                case 682:
                    tm.kd(frame, -1890643888);
                    break;
                case 683:
                    cj.aju(frame, (byte) 83);
                    break;
                case 684:
                    ask.pr(frame, 1125143927);
                    break;
                case 685:
                    ej.mf(frame, -1462372358);
                    break;
                case 686:
                    xy.az(frame, -1328694984);
                    break;
                case 687:
                    x.aig(frame, (byte) 0);
                    break;
                case 688:
                    fg.mc(frame, 329367536);
                    break;
                case 689:
                    wu.aei(frame, (byte) -40);
                    break;
                case 690:
                    pb.nu(frame, 509374105);
                    break;
                case 691:
                    fc.vo(frame, -1496204708);
                    break;
                case 692:
                    up.anv(frame, -1962712058);
                    break;
                case 693:
                    ev.aai(frame, 722169326);
                    break;
                case 694:
                    fp.aen(frame, -503443536);
                    break;
                case 695:
                    so.ala(frame, 1824613517);
                    break;
                case 696:
                    ep.uv(frame, (byte) 0);
                    break;
                case 697:
                    pm.um(frame, (byte) -12);
                    break;
                case 698:
                    acb.wm(frame, (byte) 60);
                    break;
                case 699:
                    ex.kf(frame, (byte) 11);
                    break;
                case 700:
                    pl.aiy(frame, -1590976155);
                    break;
                case 701:
                    vw.aau(frame, 1702793520);
                    break;
                case 702:
                    pq.auy(frame, (byte) -2);
                    break;
                case 703:
                    bd.dc(frame, -425426840);
                    break;
                case 704:
                    eo.tz(frame, -293248998);
                    break;
                case 705:
                    hu.ajj(frame, (short) 10333);
                    break;
                case 706:
                    gd.any(frame, (byte) 114);
                    break;
                case 707:
                    qb.adf(frame, -1269072213);
                    break;
                case 708:
                    fc.fk(frame, 1322841499);
                    break;
                case 709:
                    tl.ajp(frame, (byte) 46);
                    break;
                case 710:
                    gf.atc(frame, (byte) 63);
                    break;
                case 711:
                    cf.aqu(frame, -1926704716);
                    break;
                case 712:
                    gr.acx(frame, 1575435229);
                    break;
                case 713:
                    at.alz(frame, -580714553);
                    break;
                case 714:
                    aaa.afh(frame, -1634209154);
                    break;
                case 715:
                    // This is the same target as opcode 127, with the flag true instead of false.
                    wk.ae(frame, true, 1677397267);
                    break;
                case 716:
                    abu.q(frame, 383363891);
                    break;
                case 717:
                    tz.axw(frame, -126263554);
                    break;
                case 718:
                    xx.atl(frame, (byte) 99);
                    break;
                case 719:
                    agr.qw(frame, -219493139);
                    break;
                case 720:
                    afl.br(frame, -351422442);
                    break;
                case 721:
                    vh.qd(frame, (byte) 1);
                    break;
                case 722:
                    hk.asl(frame, 1273183882);
                    break;
                case 723:
                    sy.adn(frame, (short) -8012);
                    break;
                case 724:
                    sa.ma(frame, 466794897);
                    break;
                case 725:
                    rf.xy(frame, (byte) 1);
                    break;
                case 726:
                    mo.k(frame, 416174281);
                    break;
                case 727:
                    p.r(frame, (byte) -53);
                    break;
                case 728:
                    pl.vl(frame, 1239022665);
                    break;
                case 729:
                    xz.fb(frame, -1993095025);
                    break;
                case 730:
                    px.arm(frame, 1714137443);
                    break;
                case 731:
                    jj.dq(frame, (byte) 4);
                    break;
                case 732:
                    rc.zc(frame, 1104656449);
                    break;
                case 733:
                    iy.yj(frame, (byte) -67);
                    break;
                case 734:
                    ve.asj(frame, -306390482);
                    break;
                case 735:
                    apd.avi(frame, 423634267);
                    break;
                case 736:
                    nc.ajh(frame, 1779907934);
                    break;
                case 737:
                    jq.agn(frame, (byte) 1);
                    break;
                case 738:
                    ah.jz(frame, (byte) 26);
                    break;
                case 739:
                    sw.avl(frame, -1216796422);
                    break;
                case 740:
                    eg.aia(frame, 1628678310);
                    break;
                case 741:
                    yx.bk(frame, 1371641067);
                    break;
                case 742:
                    ih.es(frame, (short) 18437);
                    break;
                case 743:
                    eq.aqf(frame, 2135234571);
                    break;
                case 744:
                    je.auc(frame, 195275711);
                    break;
                case 745:
                    pz.gu(frame, -952526212);
                    break;
                case 746:
                    cj.jx(frame, 1452590516);
                    break;
                case 747:
                    go.awn(frame, -560561328);
                    break;
                case 748:
                    me.acr(frame, 1844422071);
                    break;
                case 749:
                    it.alm(frame, 1494449221);
                    break;
                // No case 750 comes before this one, so value 750 falls to the default and throws.
                case 751:
                    ry.act(frame, (byte) 115);
                    break;
                case 752:
                    du.zu(frame, 1445014826);
                    break;
                case 753:
                    xl.ah(frame, 2137805);
                    break;
                case 754:
                    akv.akc(frame, (byte) 82);
                    break;
                case 755:
                    gj.pz(frame, (byte) -42);
                    break;
                case 756:
                    xm.b(frame, (short) 538);
                    break;
                case 757:
                    wl.vq(frame, (byte) 111);
                    break;
                case 758:
                    sd.rc(frame, 1755182828);
                    break;
                case 759:
                    gm.acg(frame, -993549308);
                    break;
                case 760:
                    y.fw(frame, (byte) -90);
                    break;
                case 761:
                    vc.aoh(frame, 1034801873);
                    break;
                case 762:
                    ol.aja(frame, 1813722520);
                    break;
                case 763:
                    ff.vg(frame, 2141288341);
                    break;
                case 764:
                    wa.xt(frame, -1823638187);
                    break;
                case 765:
                    ag.yy(frame, -1970356540);
                    break;
                case 766:
                    sm.yp(frame, 1870555371);
                    break;
                case 767:
                    vc.gl(frame, (short) -24715);
                    break;
                case 768:
                    of.aws(frame, -1623101144);
                    break;
                case 769:
                    mu.pg(frame, 273404942);
                    break;
                case 770:
                    is.ka(frame, (byte) 35);
                    break;
                case 771:
                    so.jk(frame, -498460944);
                    break;
                case 772:
                    it.ur(frame, 1877133416);
                    break;
                case 773:
                    ha.awu(frame, (byte) 42);
                    break;
                case 774:
                    oi.rs(frame, (byte) 60);
                    break;
                case 775:
                    jf.aoj(frame, -1760784630);
                    break;
                case 776:
                    sk.awm(frame, (byte) 24);
                    break;
                case 777:
                    ef.r(frame, 664259776);
                    break;
                case 778:
                    dt.aum(frame, 771846724);
                    break;
                case 779:
                    sw.zs(frame, (byte) 74);
                    break;
                case 780:
                    xc.wa(frame, -1111412931);
                    break;
                case 781:
                    abr.ns(frame, (byte) 10);
                    break;
                case 782:
                    mn.awb(frame, -201519770);
                    break;
                case 783:
                    eb.auo(frame, 1320750875);
                    break;
                case 784:
                    sp.ail(frame, -495116262);
                    break;
                case 785:
                    yh.xp(frame, (byte) 112);
                    break;
                case 786:
                    uh.ahg(frame, 682243313);
                    break;
                case 787:
                    rw.ux(frame, 2067211074);
                    break;
                case 788:
                    pf.asq(frame, 1233886350);
                    break;
                case 789:
                    cd.pd(frame, -1814274206);
                    break;
                case 790:
                    hp.aqm(frame, 2054754726);
                    break;
                case 791:
                    ang.fh(frame, 1931635726);
                    break;
                case 792:
                    g.qy(frame, -355087312);
                    break;
                case 793:
                    afm.m(frame, -536446425);
                    break;
                case 794:
                    nb.sd(frame, -959556910);
                    break;
                case 795:
                    nu.akt(frame, 557350812);
                    break;
                case 796:
                    qq.adz(frame, 1176795956);
                    break;
                case 797:
                    apa.apw(frame, (byte) -125);
                    break;
                case 798:
                    aip.aiz(frame, (byte) 1);
                    break;
                case 799:
                    zt.ans(frame, 374820651);
                    break;
                case 800:
                    ma.ago(frame, 1859540560);
                    break;
                case 801:
                    bd.gj(frame, -1353364609);
                    break;
                case 802:
                    f.ha(frame, 440534028);
                    break;
                case 803:
                    aci.aha(frame, -817469696);
                    break;
                case 804:
                    qd.aql(frame, -1746021495);
                    break;
                case 805:
                    xz.afx(frame, -1314716286);
                    break;
                case 806:
                    fg.aln(frame, 2077827036);
                    break;
                case 807:
                    agy.gw(frame, -102760091);
                    break;
                case 808:
                    xb.afk(frame, -412932510);
                    break;
                case 809:
                    xn.zy(frame, 1427497252);
                    break;
                case 810:
                    xc.ej(frame, -1911793367);
                    break;
                case 811:
                    zb.amb(frame, 500089490);
                    break;
                case 812:
                    dj.axx(frame, (byte) 64);
                    break;
                case 813:
                    nk.afe(frame, -120534503);
                    break;
                case 814:
                    xb.my(frame, -1249268473);
                    break;
                case 815:
                    gx.alo(frame, -631735264);
                    break;
                case 816:
                    abk.auh(frame, -172192793);
                    break;
                case 817:
                    yw.axb(frame, 332394493);
                    break;
                case 818:
                    xp.aqz(frame, -1728818748);
                    break;
                case 819:
                    dv.aqy(frame, 1362570607);
                    break;
                case 820:
                    vd.zn(frame, 1811844371);
                    break;
                case 821:
                    ey.avs(frame, -1914317099);
                    break;
                case 822:
                    ig.tg(frame, 70225685);
                    break;
                case 823:
                    eg.zp(frame, -594651596);
                    break;
                case 824:
                    rs.ru(frame, (byte) -127);
                    break;
                case 825:
                    at.aqg(frame, 406825501);
                    break;
                case 826:
                    amy.ahk(frame, 239674632);
                    break;
                case 827:
                    dx.ao(frame, 534215092);
                    break;
                case 828:
                    aoz.vi(frame, 1498602442);
                    break;
                case 829:
                    fa.s(frame, -930977505);
                    break;
                case 830:
                    rc.kb(frame, 1799403149);
                    break;
                case 831:
                    agd.akw(frame, -782081893);
                    break;
                case 832:
                    mr.ags(frame, -1969580640);
                    break;
                case 833:
                    sm.afa(frame, -1976703491);
                    break;
                case 834:
                    ky.asp(frame, -789745823);
                    break;
                case 835:
                    ahv.eu(frame, (byte) -103);
                    break;
                case 836:
                    pl.oq(frame, -807396904);
                    break;
                case 837:
                    akh.bi(frame, -912587753);
                    break;
                case 838:
                    ts.yr(frame, (byte) 1);
                    break;
                case 839:
                    qb.te(frame, (byte) -1);
                    break;
                case 840:
                    wh.uy(frame, (byte) -36);
                    break;
                case 841:
                    mr.do__2(frame, 93645665);
                    break;
                case 842:
                    xp.us(frame, 1497231971);
                    break;
                case 843:
                    xo.ig(frame, 2057535601);
                    break;
                case 844:
                    nb.adh(frame, 99404967);
                    break;
                case 845:
                    hs.ait(frame, 843768840);
                    break;
                case 846:
                    si.akr(frame, (byte) -48);
                    break;
                case 847:
                    aat.atn(frame, (byte) -1);
                    break;
                case 848:
                    go.aiq(frame, 638347933);
                    break;
                case 849:
                    ajq.r(frame, 1154654086);
                    break;
                case 850:
                    r.xg(frame, -1848659020);
                    break;
                case 851:
                    wa.ts(frame, (byte) 0);
                    break;
                case 852:
                    xd.aqi(frame, -2035375826);
                    break;
                case 853:
                    tz.akh(frame, 386337582);
                    break;
                case 854:
                    ah.asv(frame, -873512418);
                    break;
                case 855:
                    vq.go(frame, 677888068);
                    break;
                case 856:
                    zc.c(frame, (byte) -20);
                    break;
                case 857:
                    ky.are(frame, 1506501054);
                    break;
                case 858:
                    qi.lm(frame, 268452765);
                    break;
                case 859:
                    ee.afz(frame, (byte) 4);
                    break;
                case 860:
                    fb.agz(frame, (byte) -43);
                    break;
                case 861:
                    je.gs(frame, (byte) 16);
                    break;
                case 862:
                    add.ahe(frame, -1992036937);
                    break;
                case 863:
                    il.ajz(frame, (byte) -106);
                    break;
                case 864:
                    gj.gk(frame, 760087897);
                    break;
                case 865:
                    er.yz(frame, 2141913106);
                    break;
                case 866:
                    cq.le(frame, 2079712521);
                    break;
                case 867:
                    uo.vh(frame, 1528356034);
                    break;
                case 868:
                    cp.aol(frame, 533630528);
                    break;
                case 869:
                    if_.amw(frame, (byte) 0);
                    break;
                case 870:
                    fg.apj(frame, 1819415766);
                    break;
                case 871:
                    hg.avc(frame, (short) 1024);
                    break;
                case 872:
                    xr.aaz(frame, (byte) 1);
                    break;
                case 873:
                    ajk.ix(frame, (byte) -19);
                    break;
                case 874:
                    xw.anu(frame, (byte) -45);
                    break;
                case 875:
                    rx.ga(frame, 630512510);
                    break;
                case 876:
                    jq.ade(frame, (byte) 1);
                    break;
                // No case 877 comes before this one, so value 877 falls to the default and throws.
                case 878:
                    m.qm(frame, (byte) -106);
                    break;
                case 879:
                    afs.oe(frame, (byte) 0);
                    break;
                case 880:
                    pp.asi(frame, (byte) 10);
                    break;
                case 881:
                    fo.aco(frame, -604581341);
                    break;
                case 882:
                    aag.age(frame, -1940680606);
                    break;
                case 883:
                    fw.ava(frame, 507832065);
                    break;
                case 884:
                    xk.qs(frame, 869499835);
                    break;
                case 885:
                    a.ag(frame, -1441463213);
                    break;
                case 886:
                    aic.ck(frame, 1483327555);
                    break;
                case 887:
                    lp.vw(frame, (short) -28259);
                    break;
                case 888:
                    pq.oo(frame, 1767522417);
                    break;
                case 889:
                    qp.kw(frame, -677161804);
                    break;
                case 890:
                    pa.tl(frame, (byte) 67);
                    break;
                case 891:
                    pp.ap(frame, (byte) 9);
                    break;
                case 892:
                    qs.zl(frame, -28532491);
                    break;
                case 893:
                    vy.xi(frame, 1465351246);
                    break;
                case 894:
                    zv.yu(frame, (byte) -120);
                    break;
                case 895:
                    nb.ll(frame, 16711680);
                    break;
                case 896:
                    ql.aur(frame, 724373838);
                    break;
                case 897:
                    abg.adq(frame, 1554174369);
                    break;
                case 898:
                    jf.aml(frame, (byte) 88);
                    break;
                case 899:
                    st.b(frame, 728950528);
                    break;
                case 900:
                    jg.fu(frame, -342207470);
                    break;
                case 901:
                    sm.ib(frame, -1907118757);
                    break;
                case 902:
                    ui.ks(frame, -1872066421);
                    break;
                case 903:
                    nn.atp(frame, 1507455347);
                    break;
                case 904:
                    sm.it(frame, -165524378);
                    break;
                case 905:
                    pz.avy(frame, -171610038);
                    break;
                case 906:
                    da.ann(frame, 2108410596);
                    break;
                case 907:
                    aaq.qv(frame, -409784191);
                    break;
                case 908:
                    jn.bf(frame, -1792083313);
                    break;
                case 909:
                    mn.vy(frame, 1293817969);
                    break;
                case 910:
                    fk.ff(frame, -1496224085);
                    break;
                case 911:
                    aei.aed(frame, -64725854);
                    break;
                case 912:
                    ig.uc(frame, 1246320103);
                    break;
                case 913:
                    gl.ps(frame, 813529381);
                    break;
                case 914:
                    tc.aqx(frame, -1962479676);
                    break;
                case 915:
                    il.uj(frame, 2082408548);
                    break;
                case 916:
                    az.adc(frame, (byte) -55);
                    break;
                case 917:
                    xa.atz(frame, 39005892);
                    break;
                case 918:
                    pk.akf(frame, 2066385100);
                    break;
                case 919:
                    uh.uu(frame, (byte) -104);
                    break;
                case 920:
                    ef.jq(frame, (byte) -111);
                    break;
                case 921:
                    ey.c(frame, 35051);
                    break;
                case 922:
                    ahy.avf(frame, 1249254897);
                    break;
                case 923:
                    lm.aeq(frame, -61532243);
                    break;
                case 924:
                    ahs.h(frame, (byte) 108);
                    break;
                case 925:
                    fk.abs(frame, (byte) 11);
                    break;
                case 926:
                    bd.ass(frame, (byte) 7);
                    break;
                case 927:
                    el.acw(frame, -361746388);
                    break;
                case 928:
                    abu.yx(frame, -1435401952);
                    break;
                case 929:
                    ij.add(frame, 1998421085);
                    break;
                case 930:
                    gs.gz(frame, 299677964);
                    break;
                case 931:
                    hz.ali(frame, (short) -24670);
                    break;
                case 932:
                    ge.co(frame, 296883021);
                    break;
                case 933:
                    ajl.th(frame, -452159568);
                    break;
                case 934:
                    q.mi(frame, -1204278702);
                    break;
                case 935:
                    hl.hu(frame, (byte) 14);
                    break;
                case 936:
                    aj.adi(frame, 1590215818);
                    break;
                case 937:
                    rz.mx(frame, -657933437);
                    break;
                case 938:
                    um.uq(frame, 559764204);
                    break;
                case 939:
                    oa.v(frame, -1688514629);
                    break;
                case 940:
                    ew.aea(frame, (byte) -5);
                    break;
                case 941:
                    mh.abt(frame, (short) 733);
                    break;
                case 942:
                    dj.acy(frame, -846839913);
                    break;
                case 943:
                    ik.s(frame, (byte) -55);
                    break;
                case 944:
                    afb.abd(frame, -1207453807);
                    break;
                case 945:
                    fh.iv(frame, (byte) -1);
                    break;
                case 946:
                    xa.ws(frame, 121232672);
                    break;
                case 947:
                    wj.aou(frame, 365265737);
                    break;
                case 948:
                    ol.nm(frame, 1776563518);
                    break;
                case 949:
                    rb.li(frame, -472367019);
                    break;
                case 950:
                    uj.or(frame, 713590961);
                    break;
                case 951:
                    gx.akd(frame, -1270972384);
                    break;
                case 952:
                    wy.abp(frame, (byte) 9);
                    break;
                case 953:
                    pg.dx(frame, -311956651);
                    break;
                case 954:
                    alz.amu(frame, -1855118661);
                    break;
                case 955:
                    jf.eq(frame, 89914021);
                    break;
                case 956:
                    fn.sh(frame, -2121595979);
                    break;
                case 957:
                    us.att(frame, 2118740139);
                    break;
                case 958:
                    f.awk(frame, -1679938786);
                    break;
                case 959:
                    oi.tc(frame, 2037391779);
                    break;
                case 960:
                    oh.apo(frame, -2043436464);
                    break;
                case 961:
                    eo.ajf(frame, (byte) 73);
                    break;
                case 962:
                    au.atd(frame, -767036301);
                    break;
                case 963:
                    ut.auf(frame, 1298697203);
                    break;
                case 964:
                    jx.apb(frame, -59104676);
                    break;
                case 965:
                    gu.fi(frame, 651524555);
                    break;
                case 966:
                    acz.asm(frame, (byte) 125);
                    break;
                case 967:
                    vj.ahp(frame, (byte) 32);
                    break;
                case 968:
                    wc.wq(frame, -1657525180);
                    break;
                case 969:
                    if_.abx(frame, 439307987);
                    break;
                case 970:
                    vt.cx(frame, -1654508043);
                    break;
                case 971:
                    zm.ls(frame, -2104903880);
                    break;
                case 972:
                    vz.afw(frame, -1572501549);
                    break;
                case 973:
                    gs.afo(frame, 1141747461);
                    break;
                case 974:
                    hm.auv(frame, 903102334);
                    break;
                case 975:
                    fs.ajq(frame, 1912413749);
                    break;
                case 976:
                    aeh.aca(frame, (byte) 23);
                    break;
                case 977:
                    vy.air(frame, 1850203958);
                    break;
                case 978:
                    jq.ys(frame, (byte) 114);
                    break;
                case 979:
                    amd.adm(frame, 16777215);
                    break;
                case 980:
                    vl.acj(frame, 1747152527);
                    break;
                case 981:
                    xb.ml(frame, -2103333372);
                    break;
                case 982:
                    acv.vt(frame, (byte) 0);
                    break;
                case 983:
                    // ww.bh also handles opcode 1050 with false as the first argument.
                    ww.bh(true, frame, 47808106);
                    break;
                case 984:
                    alf.tt(frame, (byte) -6);
                    break;
                case 985:
                    ok.pc(frame, 1709714100);
                    break;
                case 986:
                    aig.anc(frame, (byte) -16);
                    break;
                case 987:
                    tm.arn(frame, -272660836);
                    break;
                case 988:
                    st.e(frame, (short) -13035);
                    break;
                case 989:
                    xs.h(frame, (byte) -60);
                    break;
                case 990:
                    aab.apk(frame, -2079929174);
                    break;
                case 991:
                    nh.ate(frame, 1276423318);
                    break;
                case 992:
                    nk.arc(frame, 2062637273);
                    break;
                case 993:
                    ud.aka(frame, -1219946951);
                    break;
                case 994:
                    ek.qf(frame, (byte) 66);
                    break;
                case 995:
                    tk.so(frame, -2019375087);
                    break;
                case 996:
                    iw.agt(frame, -1702032860);
                    break;
                case 997:
                    eq.qh(frame, (byte) 96);
                    break;
                case 998:
                    cy.lo(frame, (byte) -34);
                    break;
                case 999:
                    aqh.ik(frame, -1580610707);
                    break;
                case 1000:
                    oa.fm(frame, -1897509363);
                    break;
                case 1001:
                    il.ro(frame, (short) 3951);
                    break;
                case 1002:
                    // This is the same target as opcode 40, with both flags false instead of both
                    // true.
                    ss.ar(frame, false, false, (byte) 96);
                    break;
                case 1003:
                    aer.agj(frame, 1313901875);
                    break;
                case 1004:
                    ti.gq(frame, -1440740462);
                    break;
                case 1005:
                    xx.at(frame, 1972989890);
                    break;
                case 1006:
                    fb.afp(frame, -1871500233);
                    break;
                case 1007:
                    vy.amq(frame, (short) 536);
                    break;
                case 1008:
                    aco.afy(frame, 709278989);
                    break;
                case 1009:
                    pv.rp(frame, 774408793);
                    break;
                case 1010:
                    y.yq(frame, 392258030);
                    break;
                case 1011:
                    aif.axd(frame, (byte) 48);
                    break;
                case 1012:
                    ta.mp(frame, 363793824);
                    break;
                case 1013:
                    pf.qr(frame, -668576083);
                    break;
                case 1014:
                    mk.nr(frame, -975663266);
                    break;
                case 1015:
                    xl.ep(frame, (short) 255);
                    break;
                case 1016:
                    hi.aqs(frame, -546498980);
                    break;
                case 1017:
                    gj.st(frame, -354008306);
                    break;
                case 1018:
                    er.se(frame, -389458759);
                    break;
                case 1019:
                    qp.jg(frame, (byte) 34);
                    break;
                case 1020:
                    la.acz(frame, (byte) 76);
                    break;
                case 1021:
                    ajl.cj(frame, 882958091);
                    break;
                case 1022:
                    fw.adk(frame, -1186505461);
                    break;
                case 1023:
                    eo.hx(frame, (byte) 24);
                    break;
                case 1024:
                    vd.wh(frame, (byte) -118);
                    break;
                case 1025:
                    hj.fq(frame, 109533559);
                    break;
                case 1026:
                    ry.y(frame, 913395830);
                    break;
                case 1027:
                    ab.k(frame, -1533677380);
                    break;
                case 1028:
                    tz.amf(frame, 1593245380);
                    break;
                case 1029:
                    ad.sj(frame, -652052768);
                    break;
                case 1030:
                    ze.cn(frame, 1007410603);
                    break;
                case 1031:
                    ha.sp(frame, 2093571424);
                    break;
                case 1032:
                    wz.ahb(frame, 350915968);
                    break;
                case 1033:
                    uf.dr(frame, (byte) 50);
                    break;
                case 1034:
                    du.abb(frame, (byte) 26);
                    break;
                case 1035:
                    ad.atb(frame, -1182061473);
                    break;
                case 1036:
                    jb.vz(frame, -1437012513);
                    break;
                case 1037:
                    ao.ak(frame, (byte) -111);
                    break;
                case 1038:
                    vb.abk(frame, -158097638);
                    break;
                case 1039:
                    uy.aec(frame, (byte) 38);
                    break;
                case 1040:
                    hl.atk(frame, -1386825028);
                    break;
                case 1041:
                    yo.avh(frame, (byte) 1);
                    break;
                case 1042:
                    gh.jf(frame, (byte) -13);
                    break;
                case 1043:
                    he.yc(frame, 1460875016);
                    break;
                case 1044:
                    jz.afm(frame, 543391675);
                    break;
                case 1045:
                    lm.ze(frame, 2002688419);
                    break;
                // No case 1046 comes before this one, so value 1046 falls to the default and
                // throws.
                case 1047:
                    ik.tq(frame, -489556073);
                    break;
                case 1048:
                    acl.agv(frame, 874336321);
                    break;
                case 1049:
                    ht.ahf(frame, (byte) 8);
                    break;
                case 1050:
                    // This is the same target as opcode 983, with the leading flag false instead
                    // of true.
                    ww.bh(false, frame, 1613714931);
                    break;
                case 1051:
                    ik.afc(frame, (byte) -29);
                    break;
                case 1052:
                    hi.lk(frame, 266087880);
                    break;
                case 1053:
                    sl.agl(frame, 1046095847);
                    break;
                case 1054:
                    ak.adt(frame, -1289091057);
                    break;
                case 1055:
                    abp.lj(frame, 588506982);
                    break;
                case 1056:
                    rg.y(frame, (byte) 24);
                    break;
                case 1057:
                    aak.ok(frame, (byte) -91);
                    break;
                case 1058:
                    wk.ata(frame, (byte) 124);
                    break;
                case 1059:
                    gc.abz(frame, 576333144);
                    break;
                case 1060:
                    ex.apx(frame, -195411653);
                    break;
                case 1061:
                    ii.qi(frame, -924602888);
                    break;
                case 1062:
                    ry.uo(frame, -219474342);
                    break;
                case 1063:
                    mr.to(frame, (short) 682);
                    break;
                case 1064:
                    wz.we(frame, (byte) -62);
                    break;
                case 1065:
                    fq.aqe(frame, 2119229737);
                    break;
                case 1066:
                    wf.apn(frame, 798173638);
                    break;
                case 1067:
                    gu.aet(frame, 1329143231);
                    break;
                case 1068:
                    xf.axf(frame, -2038390987);
                    break;
                case 1069:
                    ub.ax(frame, -808519841);
                    break;
                case 1070:
                    ok.app(frame, 237638909);
                    break;
                case 1071:
                    fg.ch(frame, 1957546447);
                    break;
                case 1072:
                    md.oz(frame, -251229172);
                    break;
                case 1073:
                    tu.ui(frame, (short) -1343);
                    break;
                case 1074:
                    sl.adw(frame, -797672222);
                    break;
                case 1075:
                    ts.ang(frame, -1319948689);
                    break;
                case 1076:
                    aiq.ana(frame, -263453403);
                    break;
                case 1077:
                    lq.arg(frame, (byte) -40);
                    break;
                case 1078:
                    asl.aus(frame, (byte) 55);
                    break;
                case 1079:
                    td.axn(frame, (byte) -14);
                    break;
                case 1080:
                    tm.aqh(frame, 1986939520);
                    break;
                case 1081:
                    ahy.axv(frame, -1902092046);
                    break;
                case 1082:
                    xa.wf(frame, (byte) -16);
                    break;
                case 1083:
                    hn.apq(frame, -2136630362);
                    break;
                case 1084:
                    vn.pu(frame, (short) 16122);
                    break;
                case 1085:
                    abp.rz(frame, (byte) 38);
                    break;
                case 1086:
                    mj.afl(frame, (byte) 68);
                    break;
                case 1087:
                    abu.cf(frame, 1470427163);
                    break;
                case 1088:
                    qh.eo(frame, -998112593);
                    break;
                case 1089:
                    akj.aps(frame, -1759178393);
                    break;
                case 1090:
                    ii.apy(frame, -337019221);
                    break;
                case 1091:
                    fk.pl(frame, -593268734);
                    break;
                case 1092:
                    vn.aok(frame, (byte) 1);
                    break;
                case 1093:
                    pd.hr(frame, (byte) 1);
                    break;
                case 1094:
                    tx.apm(frame, (short) -5303);
                    break;
                case 1095:
                    qp.ahn(frame, 563295442);
                    break;
                case 1096:
                    yn.akp(frame, (byte) 3);
                    break;
                case 1097:
                    rz.ane(frame, (byte) -61);
                    break;
                case 1098:
                    qs.arx(frame, (short) 6591);
                    break;
                case 1099:
                    dv.xm(frame, 908595666);
                    break;
                case 1100:
                    mf.abl(frame, (byte) 20);
                    break;
                case 1101:
                    dv.aof(frame, 295830318);
                    break;
                case 1102:
                    fg.p(frame, 1903617924);
                    break;
                case 1103:
                    jb.wx(frame, -853177503);
                    break;
                case 1104:
                    // This is the same target as opcodes 40 and 1002, with the first flag true and
                    // the second false.
                    ss.ar(frame, true, false, (byte) 110);
                    break;
                case 1105:
                    gf.ajt(frame, (byte) -10);
                    break;
                case 1106:
                    in.hy(frame, (byte) -23);
                    break;
                case 1107:
                    hc.bn(frame, (byte) 53);
                    break;
                case 1108:
                    zf.ajx(frame, -1701472227);
                    break;
                case 1109:
                    dj.aoi(frame, 1391524919);
                    break;
                case 1110:
                    di.abr(frame, -1299709251);
                    break;
                case 1111:
                    ms.avb(frame, 333921860);
                    break;
                // No case 1112 comes before this one, so value 1112 falls to the default and
                // throws.
                case 1113:
                    ja.xr(frame, 739878484);
                    break;
                case 1114:
                    vz.ef(frame, (byte) 118);
                    break;
                case 1115:
                    gq.axl(frame, 1209661935);
                    break;
                case 1116:
                    u.akx(frame, (byte) -69);
                    break;
                case 1117:
                    jm.aiv(frame, 1756630447);
                    break;
                case 1118:
                    ajk.wi(frame, -373638023);
                    break;
                case 1119:
                    ait.sx(frame, (byte) 48);
                    break;
                case 1120:
                    hg.aal(frame, 1120183637);
                    break;
                case 1121:
                    en.ta(frame, -940581110);
                    break;
                case 1122:
                    uk.api(frame, 1486433639);
                    break;
                case 1123:
                    wl.aku(frame, -102671424);
                    break;
                case 1124:
                    iu.uf(frame, 1047038815);
                    break;
                case 1125:
                    in.aqo(frame, -321748725);
                    break;
                case 1126:
                    aet.atg(frame, (byte) 89);
                    break;
                case 1127:
                    mw.tm(frame, -1971765619);
                    break;
                case 1128:
                    nk.ex(frame, -1071832780);
                    break;
                case 1129:
                    ee.apv(frame, 1401768651);
                    break;
                case 1130:
                    hj.xc(frame, 1904189870);
                    break;
                case 1131:
                    aap.aab(frame, (byte) -15);
                    break;
                case 1132:
                    fh.vr(frame, -21496836);
                    break;
                case 1133:
                    fu.agf(frame, -923834814);
                    break;
                case 1134:
                    alg.gp(frame, 2074700351);
                    break;
                case 1135:
                    sa.ase(frame, 631686184);
                    break;
                case 1136:
                    vj.vu(frame, 2093069298);
                    break;
                case 1137:
                    tb.awv(frame, -314945769);
                    break;
                case 1138:
                    nk.xo(frame, (short) 255);
                    break;
                case 1139:
                    mc.avx(frame, (byte) 127);
                    break;
                case 1140:
                    ny.ahi(frame, 2019506403);
                    break;
                case 1141:
                    qx.ve(frame, (short) 255);
                    break;
                case 1142:
                    ok.ij(frame, -609612384);
                    break;
                case 1143:
                    zz.aoo(frame, (byte) 41);
                    break;
                case 1144:
                    rg.hv(frame, 88063802);
                    break;
                case 1145:
                    hh.xs(frame, 108757300);
                    break;
                case 1146:
                    nk.bu(frame, 1107378164);
                    break;
                case 1147:
                    pu.na(frame, (byte) 8);
                    break;
                case 1148:
                    q.aeg(frame, (byte) -122);
                    break;
                case 1149:
                    jw.ee(frame, -955810889);
                    break;
                case 1150:
                    eh.vp(frame, (short) 710);
                    break;
                case 1151:
                    im.axg(frame, 65280);
                    break;
                case 1152:
                    wp.acl(frame, -1973295972);
                    break;
                case 1153:
                    el.em(frame, 1679368011);
                    break;
                case 1154:
                    w.anh(frame, 1124831962);
                    break;
                case 1155:
                    xg.amm(frame, (short) 3317);
                    break;
                case 1156:
                    jm.ty(frame, -1488250325);
                    break;
                case 1157:
                    fu.and(frame, -867436373);
                    break;
                case 1158:
                    sc.axh(frame, 2000914060);
                    break;
                case 1159:
                    jz.ot(frame, (byte) 47);
                    break;
                case 1160:
                    w.bv(frame, 1900987772);
                    break;
                case 1161:
                    nh.avm(frame, -465938387);
                    break;
                case 1162:
                    gr.abw(frame, (byte) -61);
                    break;
                case 1163:
                    zf.amv(frame, -293671846);
                    break;
                case 1164:
                    aim.ape(frame, (byte) -121);
                    break;
                case 1165:
                    er.aff(frame, (byte) -28);
                    break;
                case 1166:
                    ul.agg(frame, (byte) -68);
                    break;
                case 1167:
                    ql.pk(frame, -2005949140);
                    break;
                case 1168:
                    wp.dt(frame, 1808136363);
                    break;
                case 1169:
                    pb.gi(frame, (byte) 16);
                    break;
                case 1170:
                    ky.wg(frame, (short) 20698);
                    break;
                case 1171:
                    vb.mg(frame, -767647116);
                    break;
                case 1172:
                    rx.aov(frame, -1885668920);
                    break;
                case 1173:
                    uq.af(frame, (byte) -1);
                    break;
                case 1174:
                    afw.arh(frame, (byte) 112);
                    break;
                case 1175:
                    vw.i(frame, 1466736779);
                    break;
                case 1176:
                    aim.an(frame, 1910481200);
                    break;
                case 1177:
                    alg.ato(frame, -1231610878);
                    break;
                case 1178:
                    xc.pb(frame, -657933437);
                    break;
                case 1179:
                    rp.gg(frame, (byte) -54);
                    break;
                case 1180:
                    jf.asn(frame, -1653852277);
                    break;
                case 1181:
                    xo.ano(frame, (byte) 76);
                    break;
                case 1182:
                    pa.ba(frame, -1948780969);
                    break;
                case 1183:
                    mk.ua(frame, -1922648205);
                    break;
                case 1184:
                    wz.amr(frame, -1752330214);
                    break;
                case 1185:
                    la.awe(frame, -817040148);
                    break;
                case 1186:
                    lp.n(frame, -1281228327);
                    break;
                case 1187:
                    aam.xk(frame, 1102261925);
                    break;
                case 1188:
                    xb.aqj(frame, 35503721);
                    break;
                case 1189:
                    qz.fl(frame, 1490794349);
                    break;
                case 1190:
                    aar.lg(frame, (short) 18298);
                    break;
                case 1191:
                    io.adu(frame, -259948936);
                    break;
                case 1192:
                    he.wj(frame, 2057935438);
                    break;
                case 1193:
                    jc.axo(frame, (byte) 120);
                    break;
                case 1194:
                    tk.awo(frame, -1589049554);
                    break;
                case 1195:
                    jh.xq(frame, 1808053033);
                    break;
                case 1196:
                    ql.agr(frame, 989786000);
                    break;
                case 1197:
                    mw.arr(frame, -1628384926);
                    break;
                case 1198:
                    ov.aob(frame, -564720554);
                    break;
                case 1199:
                    at.aad(frame, -1264297393);
                    break;
                case 1200:
                    qs.aow(frame, 1540665071);
                    break;
                case 1201:
                    uk.amx(frame, 472922728);
                    break;
                case 1202:
                    az.abh(frame, 841070873);
                    break;
                case 1203:
                    re.bz(frame, (byte) 60);
                    break;
                case 1204:
                    ahu.qj(frame, (byte) 94);
                    break;
                case 1205:
                    tu.akk(frame, 1141118000);
                    break;
                case 1206:
                    dt.axm(frame, -512311642);
                    break;
                case 1207:
                    rd.zv(frame, 99739384);
                    break;
                case 1208:
                    xg.aaj(frame, 1387438591);
                    break;
                case 1209:
                    ci.axp(frame, (byte) 17);
                    break;
                case 1210:
                    vz.hi(frame, -373595122);
                    break;
                case 1211:
                    nf.xx(frame, (byte) 98);
                    break;
                case 1212:
                    po.aes(frame, (byte) 14);
                    break;
                case 1213:
                    ze.aoy(frame, -1889813331);
                    break;
                case 1214:
                    akx.oy(frame, (byte) 120);
                    break;
                case 1215:
                    hq.tu(frame, -314234525);
                    break;
                case 1216:
                    jg.asa(frame, (byte) -93);
                    break;
                case 1217:
                    sr.afj(frame, (byte) 17);
                    break;
                case 1218:
                    vs.xf(frame, (byte) 9);
                    break;
                case 1219:
                    md.ajg(frame, -860927956);
                    break;
                case 1220:
                    pi.dy(frame, -185904669);
                    break;
                case 1221:
                    hb.amk(frame, -1732716824);
                    break;
                case 1222:
                    dh.og(frame, (byte) -49);
                    break;
                case 1223:
                    t.nz(frame, -1328209457);
                    break;
                // Unlisted values, including the gaps at 396, 750, 877, 1046 and 1112 and anything
                // below 0 or above 1223, end here. The plain RuntimeException is caught just below
                // and rethrown wrapped, so an unknown opcode never silently does nothing.
                default:
                    throw new RuntimeException();
            }
        } catch (RuntimeException e) {
            // Handler failures and the default case are both rethrown through aiz.n with the tag
            // "hv.u()". Only RuntimeExceptions pass through this wrapping.
            throw aiz.n(e, "hv.u(" + ')');
        }
    }

    /**
     * Handler for opcode 28. Every path that finishes normally pushes exactly two values onto
     * frame.b. Each push raises frame.q by 1239022665 and then stores at the raised value times
     * 717927929, minus one. A -1 pair stands for no result.
     */
    final static void pushLookup(xt frame, int unused) {
        try {
            // wu.ed may return null; the branch below handles that without dereferencing it.
            aqr cursor = wu.ed((byte) 33);
            if (null != cursor) {
                // Only entries 1 and 2 of xe.j_2 are pushed after this call; entry 0 is never put
                // on the frame. The array is read only when n returns true, so on the false path
                // its contents don't matter here.
                if (cursor.n(sh.r + afi.cn * -1004126987, sh.w + al.ch * -1160116407, xe.j_2, -797499173)) {
                    // The += runs before the index is worked out, so the slot written comes from
                    // the raised value of frame.q, minus one. If the store fails because the index
                    // falls outside frame.b, frame.q has already been raised and stays raised.
                    frame.b[(frame.q += 1239022665) * 717927929 - 1] = xe.j_2[1];
                    // This is the second push. It raises frame.q again, so it uses the next
                    // derived index rather than overwriting the slot written by the line above.
                    frame.b[(frame.q += 1239022665) * 717927929 - 1] = xe.j_2[2];
                } else {
                    // When n returns false, two -1 values are pushed. This keeps the push count at
                    // two on every path, so whatever runs next finds the same number of values
                    // whatever the outcome.
                    frame.b[(frame.q += 1239022665) * 717927929 - 1] = -1;
                    frame.b[(frame.q += 1239022665) * 717927929 - 1] = -1;
                }
            } else {
                // A null cursor pushes the same pair of -1 values as the false case, so the pushed
                // values can't tell "no cursor" apart from "n returned false".
                frame.b[(frame.q += 1239022665) * 717927929 - 1] = -1;
                frame.b[(frame.q += 1239022665) * 717927929 - 1] = -1;
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from the lookup or the stores is rethrown through aiz.n with
            // the tag "hv.ahs()". That tag is what shows up for this method in wrapped traces.
            throw aiz.n(e, "hv.ahs(" + ')');
        }
    }

    /**
     * Handler for opcode 429. It takes one value off the frame, passes it to sd.de.g together with
     * sd.de.r, calls gr.n, and then clears client.dc, in that order.
     */
    final static void handleOp429(xt frame, int unused) {
        try {
            // This pop lowers frame.q by 1239022665, the same step pushLookup adds, and then
            // indexes frame.b with the lowered value times 717927929, with no minus one. The value
            // is read while the arguments are evaluated, before g runs. So frame.q is already
            // lowered even if g throws.
            sd.de.g(sd.de.r, frame.b[(frame.q -= 1239022665) * 717927929], 77249022);
            // This runs only after g has returned, so a failure in g skips this call and leaves
            // client.dc as it was.
            gr.n(2142922004);
            // client.dc is cleared last. It is set to false only when both calls before it finish
            // without throwing.
            client.dc = false;
        } catch (RuntimeException e) {
            // Failures are rethrown through aiz.n with the tag "hv.aox()".
            throw aiz.n(e, "hv.aox(" + ')');
        }
    }

    /**
     * Handler for opcode 468. It neither reads nor changes the frame: it pushes nothing and pops
     * nothing, and only calls ud.el.
     */
    final static void handleOp468(xt frame, int unused) {
        try {
            ud.el(-558770520);
        } catch (RuntimeException e) {
            // Failures are rethrown through aiz.n with the tag "hv.awp()".
            throw aiz.n(e, "hv.awp(" + ')');
        }
    }

    /**
     * Keeps uk.t short before adding. Removal stops once the size is 10 or less, and only then is
     * the entry added, so the size afterwards can be 11. For example, 15 entries lose 5 and then
     * gain 1, leaving 11. With 10 entries, nothing is removed and the result is again 11.
     */
    static void addToQueue(ua entry, byte unused) {
        try {
            // The check is "> 10", not ">= 10", which is why one entry beyond ten remains after
            // the add.
            while (uk.t.size() > 10) {
                uk.t.remove();
            }
            // The new entry is added after trimming, so it is never one of the entries removed by
            // this call.
            uk.t.add(entry);
        } catch (RuntimeException e) {
            // Failures are rethrown through aiz.n with the tag "hv.b()".
            throw aiz.n(e, "hv.b(" + ')');
        }
    }

    /**
     * The three inputs are scaled by 8 before use. Which fields change depends on the value of
     * mw.ty times -1860881523. At 6, a pair of matrices is built and handed to a component, and
     * only when rg.uk_2.ac returns it.n. Any other value stores the scaled x and y in client.lt
     * and client.lz. At 3 the scaled z is stored as well. On every path that finishes, client.lh
     * ends up true.
     */
    public static void setCamera(int x, int y, int z, int unused) {
        try {
            // A shift by 3 multiplies by 8, so x = 100 gives 800. Inputs of magnitude 2^28
            // (268435456) or more overflow int and change sign or wrap.
            int x8 = x << 3;
            int y8 = y << 3;
            // z8 is used only in the mode-3 branch. With mode 6 or any mode other than 3, z has no
            // effect.
            int z8 = z << 3;
            // Mode 6 takes this branch and skips client.lt, client.lz and ae.hr entirely.
            if (mw.ty * -1860881523 == 6) {
                // If ac does not return it.n, nothing in this branch runs. The call still falls
                // through to set client.lh.
                if (rg.uk_2.ac((byte) -64) == it.n) {
                    // The cast throws ClassCastException if al returns something that is not an
                    // ags. That exception is wrapped by the catch below.
                    ags component = (ags) rg.uk_2.al(-356446590);
                    op matrixA = new op();
                    op matrixB = new op();
                    // y8 is turned into radians at 16384 units per full turn and subtracted from
                    // π. For example, y = 256 gives y8 = 2048, which is π/4, so the last argument
                    // is 3π/4.
                    matrixA.m(0.0f, 1.0f, 0.0f, 3.1415927f - (float) (Math.PI * y8 * 2.0 / 16384.0));
                    // Starts from (1, 0, 0) and then applies matrixA to it, so the vector passed
                    // to l depends on the y input.
                    og vector = new og(1.0f, 0.0f, 0.0f);
                    vector.ao(matrixA);
                    vector.a();
                    // x8 uses the same 16384-units-per-turn scale. For example, x = 512 gives x8 =
                    // 4096, which is π/2. The product is cast to float before the division, unlike
                    // the y angle, which is computed fully in double.
                    matrixB.l(vector, (float) (x8 * Math.PI * 2.0) / 16384.0f);
                    // matrixA must be built and transformed into the vector before it is combined
                    // with matrixB here. Reordering these steps would feed a different vector to
                    // l.
                    matrixA.u(matrixB);
                    // component.j receives matrixA only after both steps above have been applied.
                    component.j.d(matrixA);
                }
            } else {
                // Outside mode 6 the scaled x and y always land in client.lt and client.lz,
                // whatever the mode.
                client.lt = x8;
                client.lz = y8;
                // The mode is recomputed here with the same multiplier. This point is reached only
                // when it is not 6.
                if (3 == mw.ty * -1860881523) {
                    // Mode 3 also stores all three scaled values. Each is multiplied by its own
                    // constant before it is written, so these fields don't hold x8, y8 and z8
                    // directly.
                    agd.lv = x8 * 2028903323;
                    xy.lf = y8 * -1829176741;
                    m.lg = z8 * -1623194183;
                }
                // ae.hr runs after the fields above are written, in both mode 3 and the other
                // non-6 modes.
                ae.hr((byte) 87);
            }
            // This is set on every path that gets here, including mode 6 when ac does not return
            // it.n. It is not set if anything above throws.
            client.lh = true;
        } catch (RuntimeException e) {
            // Failures are rethrown through aiz.n with the tag "hv.hv()".
            throw aiz.n(e, "hv.hv(" + ')');
        }
    }

    /**
     * Every call lowers hx.j by 872855875 before returning. Calling it twice lowers it twice, so
     * it is not a read-only query. The result comes from the lowered value times 1374184597, minus
     * one.
     */
    static int popIndex(int unused) {
        try {
            return (hx.j -= 872855875) * 1374184597 - 1;
        } catch (RuntimeException e) {
            // Failures are rethrown through aiz.n with the tag "hv.t()".
            throw aiz.n(e, "hv.t(" + ')');
        }
    }
}
