#!/usr/bin/env python3
"""Prints the files of src/main/java that app/pom.xml's build set leaves out, one line a folder,
for the README's list (run from the repository root)."""
import os, re
built = set(re.findall(r'<include name="([^"]+)"/>', open("app/pom.xml").read()))
by_dir = {}
for dirpath, _, names in os.walk("src/main/java"):
    for name in sorted(names):
        rel = os.path.relpath(os.path.join(dirpath, name), "src/main/java")
        if rel not in built:
            by_dir.setdefault(os.path.dirname(rel), []).append(name)
for d in sorted(by_dir):
    print(f"- `{d}/`: {', '.join(by_dir[d])}")
