#!/usr/bin/env python3
"""Build step: makes a copy of an AAR's res folder readable by aapt v1 against API 29's framework-res.
Usage: fixres.py RES_DIR   (edits the copy in place; see shared/ANDROID-BUILD.md for each change)."""
import os, re, shutil, sys

res = sys.argv[1]
API_MAX = 29

def api_of(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0

for d in os.listdir(res):
    if api_of(d) > API_MAX:
        shutil.rmtree(os.path.join(res, d))

macros = {}
ids = set()
for d in sorted(os.listdir(res)):
    for f in sorted(os.listdir(os.path.join(res, d))):
        if f.endswith('.xml'):
            t = open(os.path.join(res, d, f), encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                macros[m.group(1)] = m.group(2)
            ids.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', t))

def fix_values(t):
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', t)
    t = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', t)
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith('/>'):
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    t = re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', dedupe, t)
    return t

for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if not f.endswith('.xml'):
            continue
        t = open(p, encoding='utf-8').read()
        o = t
        for k, v in macros.items():
            t = t.replace('@macro/' + k, v)
        t = re.sub(r'[^\n]*android:lStar[^\n]*\n', '', t)
        t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
        if d.startswith('values'):
            t = fix_values(t)
        if t != o:
            open(p, 'w', encoding='utf-8').write(t)

if ids:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'zz_build_ids.xml'), 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            out.write('  <item type="id" name="%s"/>\n' % i)
        out.write('</resources>\n')
