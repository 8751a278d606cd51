#!/usr/bin/env python3
"""Works out which sources compile together and writes the rest into pom.xml's excludes list.

Compiles every .java under src/main/java and stubs/src/main/java (split pieces A.N.java aside) with
javac against the build's class path, drops the files javac reports errors in, and repeats until the
set compiles. The dropped files go between EXCLUDES-BEGIN and EXCLUDES-END in pom.xml, and their
first error goes to target/excludes-why.txt. The tests under src/test/java are then compiled against
what is kept, and those that don't compile go between TEST-EXCLUDES-BEGIN and -END.
Needs one `mvn -B generate-sources` first.
usage: python3 tools/update-excludes.py [--keep-going]
"""
import os, re, subprocess, sys, tempfile

ROOTS = ['src/main/java', 'stubs/src/main/java']
PIECE = re.compile(r'\.\d+\.java$')
ERR = re.compile(r'^((?:src|stubs)/\S+?\.java):\d+: error: (.*)$', re.M)
SYM = re.compile(r'.*\n.*\n\s+symbol:\s+(.*)')


def sources():
    out = []
    for root in ROOTS:
        for d, _, files in os.walk(root):
            out += [os.path.join(d, f) for f in files if f.endswith('.java') and not PIECE.search(f)]
    return sorted(out)


def javac(files, outdir, cp=None):
    cp = cp or 'target/classes:' + open('target/cp.txt').read().strip()
    with open(os.path.join(outdir, 'files.txt'), 'w') as f:
        f.write('\n'.join(files))
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '--release', '8', '-Xmaxerrs', '1000000',
                        '-J-Xmx8g', '-implicit:none', '-d', os.path.join(outdir, 'classes'), '-cp', cp,
                        '-sourcepath', 'target/generated-sources/r', '@' + os.path.join(outdir, 'files.txt')],
                       capture_output=True, text=True)
    return r.stdout + r.stderr


def main():
    os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
    if not os.path.exists('target/cp.txt'):
        subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                        '-Dmdep.includeScope=compile', '-Dmdep.excludeTypes=aar'], check=True)
    keep = sources()
    why = {}
    with tempfile.TemporaryDirectory() as tmp:
        while True:
            log = javac(keep, tmp)
            bad = {}
            for m in ERR.finditer(log):
                if m.group(1) not in bad:
                    sym = SYM.match(log, m.end() + 1)
                    bad[m.group(1)] = m.group(2) + (': ' + sym.group(1) if sym and 'cannot find symbol' in m.group(2) else '')
            bad = {f: e for f, e in bad.items() if f in keep}
            print(f'{len(keep)} files, {len(bad)} with errors', flush=True)
            if not bad:
                if 'error' in log and re.search(r'^\d+ errors?$', log, re.M):
                    sys.exit('javac failed without a file to drop:\n' + log[-3000:])
                break
            why.update(bad)
            keep = [f for f in keep if f not in bad]
        # the tests, against the kept main classes
        if not os.path.exists('target/cp-test.txt'):
            subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp-test.txt',
                            '-Dmdep.includeScope=test', '-Dmdep.excludeTypes=aar'], check=True)
        main_out = os.path.join(tmp, 'classes')
        test_cp = main_out + ':target/classes:' + open('target/cp-test.txt').read().strip()
        tests = sorted(os.path.join(d, f) for d, _, fs in os.walk('src/test/java') for f in fs if f.endswith('.java'))
        test_keep = list(tests)
        os.makedirs(os.path.join(tmp, 't'), exist_ok=True)
        while test_keep:
            tlog = javac(test_keep, os.path.join(tmp, 't'), test_cp)
            tbad = {m.group(1) for m in re.finditer(r'^(src/test/\S+?\.java):\d+: error:', tlog, re.M)}
            if not tbad:
                break
            test_keep = [f for f in test_keep if f not in tbad]
    test_dropped = sorted(set(tests) - set(test_keep))
    print('tests left out: ' + (', '.join(test_dropped) or 'none'))
    dropped = sorted(set(sources()) - set(keep))
    lines = []
    for f in dropped:
        rel = f.split('/java/', 1)[1]
        lines.append(f'            <exclude>{rel}</exclude>')
    pom = open('pom.xml').read()
    a = pom.index('<!-- EXCLUDES-BEGIN')
    a = pom.index('\n', a) + 1
    b = pom.index('            <!-- EXCLUDES-END')
    pom = pom[:a] + ''.join(l + '\n' for l in lines) + pom[b:]
    a = pom.index('<!-- TEST-EXCLUDES-BEGIN')
    a = pom.index('\n', a) + 1
    b = pom.index('            <!-- TEST-EXCLUDES-END')
    pom = pom[:a] + ''.join(f'            <testExclude>{f.split("/java/", 1)[1]}</testExclude>\n' for f in test_dropped) + pom[b:]
    open('pom.xml', 'w').write(pom)
    os.makedirs('target', exist_ok=True)
    with open('target/excludes-why.txt', 'w') as f:
        for x in dropped:
            f.write(f'{x}\t{why.get(x, "")}\n')
    print(f'{len(keep)} files compile; {len(dropped)} excluded (target/excludes-why.txt)')


if __name__ == '__main__':
    main()
