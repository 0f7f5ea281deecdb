#!/usr/bin/env python3
"""Moves the first-commit files that don't compile from src/main/java to src/pending/java (same path),
and then tests that don't compile to src/pending/test/java, compiling again until the build passes.   python3 build/resplit.py [--back]
--back first moves every pending file back to src/main/java (to see which of them compile now); paths after it
(relative to src/pending/java) bring back only the files under them.
The compiler output of the first pass is kept in target/resplit-first-pass.log. --check (with --back) stops after the
first pass and puts the files it brought back where they were: a list of every pending file's own errors."""
import os, re, subprocess, sys

os.chdir(subprocess.check_output(['git', 'rev-parse', '--show-toplevel'], text=True).strip())
MAIN, PENDING = 'src/main/java/', 'src/pending/java/'
TEST, TEST_PENDING = 'src/test/java/', 'src/pending/test/java/'
ERR = re.compile(r'(?:file://)?(/\S+?\.(?:kt|java))(?::\[?\d+[,:]\d+\]?)')

def move(src_root, dst_root, rel):
    dst = dst_root + rel
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.rename(src_root + rel, dst)

DECL = re.compile(r'^(?:(?:public|private|internal|protected|abstract|final|open|sealed|data|enum|annotation|inline|'
                  r'value|fun|static)\s+)*(?:class|interface|object|@interface|enum)\s+([A-Za-z_$][\w$]*)', re.M)

def classes(path):  # the top-level class names a source file declares, with their package
    t = open(path, errors='replace').read()
    m = re.search(r'^package\s+([\w.]+)', t, re.M)
    return {(m.group(1) if m else '') + '.' + n for n in DECL.findall(t)}

if '--back' in sys.argv:
    only = [a for a in sys.argv[sys.argv.index('--back') + 1:] if a != '--check']
    brought = []
    built = set()  # a second copy of a class that is built stays pending (both copies would fail)
    keep = {l.strip() for l in open('build/second-copies.txt') if l.strip() and not l.startswith('#')}
    for root in (MAIN, 'stubs/'):
        for d, _, fs in os.walk(root):
            built |= {c for f in fs if f.endswith(('.kt', '.java')) for c in classes(os.path.join(d, f))}
    for d, _, fs in os.walk(PENDING):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), PENDING)
            if (not only or any(rel.startswith(o) for o in only)) and not classes(PENDING + rel) & built \
                    and rel not in keep:
                move(PENDING, MAIN, rel)
                brought.append(rel)
    if not only and '--check' not in sys.argv:  # waiting tests come back too; the loop returns those that fail
        for d, _, fs in os.walk(TEST_PENDING):
            for f in fs:
                move(TEST_PENDING, TEST, os.path.relpath(os.path.join(d, f), TEST_PENDING))

first = True
while True:
    r = subprocess.run([os.environ.get('MVN', 'mvn'), '-B', '-o', 'test-compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    if first:
        os.makedirs('target', exist_ok=True)
        open('target/resplit-first-pass.log', 'w').write(out)
        first = False
        if '--check' in sys.argv:
            for rel in brought:
                move(MAIN, PENDING, rel)
            print('checked; errors in target/resplit-first-pass.log')
            break
    if r.returncode == 0:
        print('build passes')
        break
    bad = set()
    for line in out.splitlines():
        if 'ERROR' in line or line.startswith('e: '):
            m = ERR.search(line)
            if m:
                bad.add(os.path.relpath(m.group(1)))
    moved = [p for p in sorted(bad) if p.startswith(MAIN) and os.path.exists(p)]
    if not moved:  # the main code compiles: tests that don't wait in src/pending/test/java
        moved = [p for p in sorted(bad) if p.startswith(TEST) and os.path.exists(p)]
    others = [p for p in sorted(bad) if not p.startswith(MAIN) and not p.startswith(TEST)]
    if others:
        print('errors outside src/main/java (fix by hand):', *others[:50], sep='\n  ')
    if not moved:
        print(out[-5000:])
        print('no first-commit file to move; stopping')
        sys.exit(1)
    for p in moved:
        if p.startswith(MAIN):
            move(MAIN, PENDING, p[len(MAIN):])
        else:
            move(TEST, TEST_PENDING, p[len(TEST):])
    print('moved', len(moved), 'files:', *moved[:5], '...' if len(moved) > 5 else '', flush=True)
    open('target/resplit-last-pass.log', 'w').write(out)
    passes = globals().get('passes', 0) + 1
    open('target/resplit-pass-%d.log' % passes, 'w').write('\n'.join(l for l in out.splitlines() if 'ERROR' in l or l.startswith('e: ')))
