#!/usr/bin/env python3
"""Recomputes pom.xml's exclude list: compiles every source (src/main/java and stubs/), drops each
file that has errors, repeats until the rest compiles, and writes the dropped files between the
markers in pom.xml.  usage: python3 .ci/excludes.py [--check]  (--check: print, leave pom.xml)"""
import os, re, subprocess, sys, tempfile

ROOTS = ["src/main/java", "stubs"]
ERR = re.compile(r"^(.+?\.java):\d+: error:", re.M)


def sources():
    out = []
    for root in ROOTS:
        for d, _, files in os.walk(root):
            out += [os.path.join(d, f) for f in files if f.endswith(".java")]
    return sorted(out)


def main():
    os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
    all_files = sources()
    ok = list(all_files)
    with tempfile.TemporaryDirectory() as out:
        # The compile classpath (the pom's dependencies), as Maven resolves it.
        cp_file = os.path.join(out, "classpath")
        subprocess.run(["mvn", "-q", "-B", "-ntp", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                        "-Dmdep.outputFile=" + cp_file], check=True, capture_output=True)
        classpath = open(cp_file).read().strip()
        while ok:
            ok = [p for p in ok if os.path.exists(p)]
            with open(os.path.join(out, "files"), "w") as f:
                f.write("\n".join(ok))
            r = subprocess.run(["javac", "--release", "8", "-encoding", "UTF-8", "-nowarn", "-Xmaxerrs", "1000000",
                                "-proc:none", "-cp", classpath, "-d", os.path.join(out, "classes"), "@" + os.path.join(out, "files")],
                               capture_output=True, text=True)
            bad = {os.path.normpath(p) for p in ERR.findall(r.stdout + r.stderr)}
            if r.returncode == 0 and not bad:
                break
            if not bad:
                sys.exit("javac failed without naming a file:\n" + r.stderr[-3000:])
            ok = [p for p in ok if os.path.normpath(p) not in bad]
    all_files = [p for p in all_files if os.path.exists(p)]
    dropped = [p for p in all_files if p not in set(ok)]
    print(f"{len(ok)} of {len(all_files)} files compile; {len(dropped)} excluded")
    if "--check" in sys.argv:
        return
    lines = []
    for p in dropped:
        rel = next(os.path.relpath(p, r) for r in ROOTS if p.startswith(r + "/"))
        lines.append(f"            <exclude>{rel}</exclude>")
    pom = open("pom.xml").read()
    pom = re.sub(r"(<!-- excludes: begin -->\n).*?(\s*<!-- excludes: end -->)",
                 lambda m: m.group(1) + "\n".join(lines) + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)


if __name__ == "__main__":
    main()
