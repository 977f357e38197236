#!/usr/bin/env python3
"""Writes res/values/public.xml from the hand-written R classes: the app's R.java (the source of
every pinned id; not compiled, aapt generates the app's R) and the library R classes the tree holds.
Usage: r2public.py <src/main/java> <out public.xml>"""
import re, sys

APP = 'com/valsaren/sqlmpos/R.java'
LIBS = ['androidx/cardview/R.java', 'androidx/lifecycle/runtime/R.java', 'coil/base/R.java', 'com/bin/david/form/R.java']
FIELD = re.compile(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);')
CLASS = re.compile(r'\s*public static final class (\w+)')


def fields(path):
    cls = None
    for line in open(path):
        m = CLASS.match(line)
        if m:
            cls = m.group(1)
            continue
        m = FIELD.match(line)
        if m and cls and cls != 'styleable':
            yield cls, m.group(1), int(m.group(2), 0)


def main(src, out):
    pins, seen = [], set()
    for path in [APP] + LIBS:
        for t, n, v in fields(f'{src}/{path}'):
            if (t, n) not in seen:
                seen.add((t, n))
                # R turns '.' into '_': upper-case style names are dotted (Theme.PosSystem.NoActionBar)
                name = n.replace('_', '.') if t == 'style' and n[0].isupper() else n
                pins.append(f'    <public type="{t}" name="{name}" id="0x{v:08x}"/>')
    # attrs that only the SwipeLayout styleable names (its array holds their ids in index order)
    r = open(f'{src}/{APP}').read().split('class styleable {')[1]
    ids = re.findall(r'\d{10}', r.split('SwipeLayout = new int[]{')[1].split('}')[0])
    for n, i in re.findall(r'SwipeLayout_(\w+) = (\d+);', r):
        if ('attr', n) not in seen:
            seen.add(('attr', n))
            pins.append(f'    <public type="attr" name="{n}" id="0x{int(ids[int(i)]):08x}"/>')
    with open(out, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(pins) + '\n</resources>\n')
    print(f'r2public.py: {len(pins)} pinned ids')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
